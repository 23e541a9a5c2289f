/*
 * Describes a live channel with its category, logo, stream URL and programme guide id.
 */
package model2

data class Channel(
    val id: String,
    val name: String,
    val categoryId: String,
    val category: String,
    val logoUrl: String,
    val streamUrl: String,
    val epgChannelId: String,
)
