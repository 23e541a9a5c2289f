/*
 * Bridges the favourites store and the watch-progress store for the home lists. Favourite movies
 * and series are read from the repository flows and turned into progress-style entries. Progress,
 * history and favourites are copied into local state flows when the model is built. Those copies
 * change only when refreshProgress runs: removeMovie calls it after toggling, but addMovie and the
 * reorder methods do not.
 */
package app.account

import androidx.lifecycle.ViewModel
import app.library.ContentRepository
import app.library.WatchProgressRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model2.ChannelEntry as WatchProgress
import model2.ContentType
import model2.Movie

class ProgressViewModel(
    val favoritesRepository: ContentRepository,
    private val watchProgressRepo: WatchProgressRepository
) : ViewModel() {

    // ── Persistencia de datos de usuario ────────────────────────────────────
    private val repo get() = favoritesRepository
    val genres = repo.moviesFlow

    val featured   = repo.seriesFlow

    // ── Seguimiento de progreso de reproducción ──────────────────────────
    private val _inProgressItem    = MutableStateFlow(watchProgressRepo.getSeriesProgress())
    val inProgressItem: StateFlow<WatchProgress?> = _inProgressItem.asStateFlow()

    private val _watchHistory      = MutableStateFlow(watchProgressRepo.getItems())
    val watchHistory: StateFlow<List<WatchProgress>> = _watchHistory.asStateFlow()

    private val _favorites = MutableStateFlow(favoriteEntries())
    val favorites: StateFlow<List<WatchProgress>> = _favorites.asStateFlow()

    private val _recentlyWatched = MutableStateFlow(watchProgressRepo.getItems())

    /**
     * Re-reads both stores into the three copies, taking favourites from the flows' current values
     * rather than by subscribing.
     */
    fun refreshProgress() {
        _inProgressItem.value = watchProgressRepo.getSeriesProgress()
        _watchHistory.value = watchProgressRepo.getItems()
        _favorites.value = favoriteEntries()
    }

    /** The user's favourite movies and series (the favourites store) as entries of the home lists. */
    private fun favoriteEntries() = repo.moviesFlow.value.map { WatchProgress(it.id, ContentType.MOVIE, it.name, it.posterUrl, it.streamUrl, 0L, 0L) } +
        repo.seriesFlow.value.map { WatchProgress(it.id, ContentType.SERIES, it.name, it.posterUrl, "", 0L, 0L) }

    /** Elimina una película de la lista de favoritos por su ID. */
    fun removeMovie(movieId: String) {
        // Only MOVIE entries with the given id match, and each match passes every movie in the
        // flow with that id to toggleMovie.
        favoriteEntries()
            .filter { it.type == ContentType.MOVIE && it.id == movieId }
            .forEach { entry -> repo.moviesFlow.value.filter { it.id == entry.id }.forEach(repo::toggleMovie) }
        refreshProgress()
    }

    /**
     * Either index out of range makes this do nothing. Otherwise the item is taken out and
     * reinserted, so moving 0 to 2 in [A, B, C] gives [B, C, A], and that id order is sent.
     */
    fun reorderGenres(fromIdx: Int, toIdx: Int) {
        val list = repo.moviesFlow.value.toMutableList()
        if (fromIdx !in list.indices || toIdx !in list.indices) return
        val item = list.removeAt(fromIdx)
        list.add(toIdx, item)
        repo.reorderMovies(list.map { it.id })
    }

    fun reorderCategories(fromIdx: Int, toIdx: Int) {
        val list = repo.seriesFlow.value.toMutableList()
        if (fromIdx !in list.indices || toIdx !in list.indices) return
        val item = list.removeAt(fromIdx)
        list.add(toIdx, item)
        repo.reorderSeries(list.map { it.id })
    }

    fun addMovie(movie: Movie) {
        // Checking first keeps a second call for a favourite from toggling it again.
        if (!repo.isMovieFavorite(movie.id)) repo.toggleMovie(movie)
    }
}
