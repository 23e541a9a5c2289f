/*
 * Fetches the movie and TV genre lists, publishes both to the UI state with loading cleared, then
 * opens the first genre of the active tab.
 */
package app.account

internal suspend fun MoviesViewModel.loadGenreList() {
    val movieGenres = tmdbService.getMovieGenres().map { GenreItem(it.id, it.name) }
    val seriesGenres = tmdbService.getTvGenres().map { GenreItem(it.id, it.name) }
    uiState.value = uiState.value.copy(
        isLoading = false,
        movieGenres = movieGenres,
        seriesGenres = seriesGenres,
        errorMessage = if (movieGenres.isEmpty() && seriesGenres.isEmpty()) "No se pudieron cargar los géneros." else null
    )

    // The error text is set only when both lists are empty; an empty tab selects nothing.
    val firstGenre = when (uiState.value.selectedTab) {
        GenreTab.MOVIES -> movieGenres.firstOrNull()
        GenreTab.SERIES -> seriesGenres.firstOrNull()
    }
    if (firstGenre != null) {
        selectGenre(firstGenre.id, firstGenre.name)
    }
}
