package app.player

/**
 * keySelector must take the arguments the mode expects, or the call throws.
 */
internal class IndexedItemAdapter(
    private val keySelector: Function<*>,
    private val items: List<Any?>,
    private val mode: Int,
) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = when (mode) {
        // Mode 6 keys by index and item, every other mode by the item alone.
        6 -> (keySelector as (Int, Any?) -> Any).invoke(index, items[index])
        else -> (keySelector as (Any?) -> Any).invoke(items[index])
    }
}
