package app.ui.catalog

class IndexedItemSelector(
    private val items: List<*>,
    private val mode: Int
) : (Int) -> Any? {

    // Every mode looks up the item at the index and reports no content type.
    override fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException instead of returning null.
        items.get(index)
        return null
    }
}
