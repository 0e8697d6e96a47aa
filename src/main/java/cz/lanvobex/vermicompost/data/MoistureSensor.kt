/*
 * Holds one record made of an id, one integer m and a datetime string.
 */
package cz.lanvobex.vermicompost.data

data class MoistureSensor(
    val id: Int,
    val m: Int,
    val datetime: String
)
