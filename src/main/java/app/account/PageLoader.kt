/*
 * Asks the given SearchViewModel2 to load categories for its stored page.
 */
package app.account

class PageLoader(
    private val repository: SearchViewModel2,
    private val page: Int
) {
    suspend fun load() {
        repository.loadCategories(4, false, page)
    }
}
