package app.account

internal suspend fun MoviesViewModel.refreshPage(page: Int, query: String) {
    // Appends to the existing results, marking the page after currentPage as loading.
    fetchPage(page = page, query = query, loadingPage = currentPage + 1, appendResults = true)
}
