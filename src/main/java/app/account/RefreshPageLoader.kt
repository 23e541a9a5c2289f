package app.account

internal suspend fun MoviesViewModel.refreshPage(genreId: Int, genreName: String) {
    // Appends the page after currentPage to the existing results.
    loadGenre(genreId, genreName, page = currentPage + 1, append = true)
}
