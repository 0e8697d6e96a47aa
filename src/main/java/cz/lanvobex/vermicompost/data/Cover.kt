/*
 * Holds a single integer value named cover in a data class.
 */
package cz.lanvobex.vermicompost.data

data class Cover(
    val cover: Int,
)
