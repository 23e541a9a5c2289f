/*
 * Pairs a live category's id with its display name.
 */
package model2

data class LiveCategory(
    val categoryId: String,
    val name: String,
)
