/*
 * Loads one page for a query, replacing the current results instead of appending.
 */
package app.account

internal suspend fun MoviesViewModel.loadPage(page: Int, query: String) {
    fetchPage(page = page, query = query, loadingPage = 1, appendResults = false)
}
