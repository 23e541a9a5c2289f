/*
 * Index-taking function object over a list; indexing out of range throws.
 */
package app.player

private class ListItemGetter(
    private val items: List<Any?>,
    private val kind: Int
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
