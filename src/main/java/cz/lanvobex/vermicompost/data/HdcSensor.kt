/*
 * Holds one record made of an id, two integers t and h, and a datetime string.
 */
package cz.lanvobex.vermicompost.data

data class HdcSensor(
    val id: Int,
    val t: Int,
    val h: Int,
    val datetime: String,
)
