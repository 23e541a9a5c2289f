/*
 * Per-category channel order, kept as ordered lists of channel ids.
 */
package app.library

/** Saved channel order of each live category. */
interface ChannelOrderRepository {
    fun getOrder(categoryId: String): List<String>
    fun setOrder(categoryId: String, orderedIds: List<String>)
}
