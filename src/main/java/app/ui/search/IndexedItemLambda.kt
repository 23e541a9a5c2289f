package app.ui.search

/** `contentType` lambdas for the search lazy rows: every item reports a `null` content type. */
internal class IndexedItemLambda(
    private val list: List<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * The list lookup still runs before null is returned, so an index outside the list throws.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                arg as Int
                list[arg]
                null
            }
            1 -> {
                arg as Int
                list[arg]
                null
            }
            else -> {
                arg as Int
                list[arg]
                null
            }
        }
    }
}
