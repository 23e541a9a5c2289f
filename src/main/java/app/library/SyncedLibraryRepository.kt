/*
 * Wraps a local FavoritesRepository so that each favorite change is made locally first and then
 * copied to the remote preferences service in the background. Reads and flows come straight from
 * the local store. Toggles and reorders update it and launch an upload on an IO scope that sends
 * the whole current list, not a diff. syncFromServer goes the other way and reshapes the local
 * lists to match the server, while syncAll pushes both lists. Grid-view flags are stored under
 * per-user keys while a signed-in user id exists, and fall back to the local repository's own
 * setting otherwise.
 */
package app.library

import app.auth.SessionStore
import app.remote.RemoteMovieData
import app.remote.RemoteSeriesData
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import mapping.toMovie
import mapping.toSeries
import model2.Movie
import model2.Series

class SyncedLibraryRepository(
    internal val local: FavoritesRepository,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore,
) : ContentRepository {
    /**
     * SupervisorJob keeps one failed upload from cancelling the scope for later ones; nothing here
     * cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override val moviesFlow
        get() = local.moviesFlow

    override val seriesFlow
        get() = local.seriesFlow

    override fun isMovieFavorite(movieId: String): Boolean = local.isMovieFavorite(movieId)

    override fun isSeriesFavorite(seriesId: String): Boolean = local.isSeriesFavorite(seriesId)

    /**
     * With a signed-in user, the flag lives under a key built from the user id and defaults to
     * false, so each user on the device keeps a separate setting.
     */
    override fun isMoviesGridView(): Boolean {
        val uid = userId ?: return local.isMoviesGridView()
        return local.prefs.getBoolean(FavoritesRepository.makeKey("fav_movies_grid_view", uid), false)
    }

    override fun setMoviesGridView(v: Boolean) {
        val uid = userId
        if (uid != null) {
            local.prefs.edit().putBoolean(FavoritesRepository.makeKey("fav_movies_grid_view", uid), v).apply()
        } else {
            local.setMoviesGridView(v)
        }
    }

    override fun isSeriesGridView(): Boolean {
        val uid = userId ?: return local.isSeriesGridView()
        return local.prefs.getBoolean(FavoritesRepository.makeKey("fav_series_grid_view", uid), false)
    }

    override fun setSeriesGridView(v: Boolean) {
        val uid = userId
        if (uid != null) {
            local.prefs.edit().putBoolean(FavoritesRepository.makeKey("fav_series_grid_view", uid), v).apply()
        } else {
            local.setSeriesGridView(v)
        }
    }

    override fun isChannelsGridView(): Boolean {
        val uid = userId ?: return local.isChannelsGridView()
        return local.prefs.getBoolean(FavoritesRepository.makeKey("fav_channels_grid_view", uid), false)
    }

    override fun setChannelsGridView(v: Boolean) {
        val uid = userId
        if (uid != null) {
            local.prefs.edit().putBoolean(FavoritesRepository.makeKey("fav_channels_grid_view", uid), v).apply()
        } else {
            local.setChannelsGridView(v)
        }
    }

    /**
     * The local write comes before the launch, so the upload reads the new list from local.moviesFlow.
     */
    override fun reorderMovies(orderedIds: List<String>) {
        local.reorderMovies(orderedIds)
        scope.launch { uploadMovieFavorites() }
    }

    override fun reorderSeries(orderedIds: List<String>) {
        local.reorderSeries(orderedIds)
        scope.launch { uploadSeriesFavorites() }
    }

    /**
     * The launched upload reads local.moviesFlow when it runs, not when it is launched, so several
     * rapid toggles may each send the latest list.
     */
    override fun toggleMovie(movie: Movie) {
        local.toggleMovie(movie)
        scope.launch { uploadMovieFavorites() }
    }

    override fun toggleSeries(s: Series) {
        local.toggleSeries(s)
        scope.launch { uploadSeriesFavorites() }
    }

    /**
     * Returns without uploading when no session is stored. Otherwise it sends the full movie list
     * as "movie_favorites" with the user id in one upsert, so an empty local list uploads an empty
     * array.
     */
    suspend fun uploadMovieFavorites() {
        val session = sessionStore.loadSession() ?: return
        val current = local.moviesFlow.value
        val payload = current.map { movie ->
            RemoteMovieData(
                id = movie.id,
                name = movie.name,
                categoryId = movie.categoryId,
                posterUrl = movie.posterUrl,
                streamUrl = movie.streamUrl,
                rating = movie.rating,
                year = movie.year,
                tmdbRating = movie.tmdbRating,
                filmaffinityId = movie.filmaffinityId,
                filmaffinityRating = movie.filmaffinityRating,
                filmaffinityVotes = movie.filmaffinityVotes,
                overview = movie.overview,
            )
        }
        val payloadJson = buildJsonObject {
            put("user_id", JsonPrimitive(session.userId))
            put("movie_favorites", service.json.encodeToJsonElement(payload))
        }.toString()
        service.upsertPreferences(session.accessToken, payloadJson)
    }

    /**
     * Same shape as uploadMovieFavorites under "series_favorites"; each entry carries only the
     * fields set on RemoteSeriesData below.
     */
    suspend fun uploadSeriesFavorites() {
        val session = sessionStore.loadSession() ?: return
        val current = local.seriesFlow.value
        val payload = current.map { series ->
            RemoteSeriesData(
                id = series.id,
                name = series.name,
                categoryId = series.categoryId,
                posterUrl = series.posterUrl,
                rating = series.rating,
                year = series.year,
                tmdbRating = series.tmdbRating,
                filmaffinityRating = series.filmaffinityRating,
                overview = series.overview,
            )
        }
        val payloadJson = buildJsonObject {
            put("user_id", JsonPrimitive(session.userId))
            put(
                "series_favorites",
                service.json.encodeToJsonElement(payload),
            )
        }.toString()
        service.upsertPreferences(session.accessToken, payloadJson)
    }

    /**
     * Returns quietly when there is no session or the service returns no preferences. A null
     * favorites list leaves that local list untouched, while an empty one removes every local
     * entry. These calls go to local directly, so they launch no upload back to the server.
     */
    suspend fun syncFromServer() {
        val session = sessionStore.loadSession() ?: return
        val remote = service.getPreferences(session.accessToken) ?: return
        remote.movieFavorites?.map { favorite -> favorite.toMovie() }?.let { remoteMovies ->
            val localIds = local.moviesFlow.value.map { it.id }.toSet()
            val remoteIds = remoteMovies.map { it.id }.toSet()

            // Toggle off local entries missing on the server, then toggle on entries new from the server
            local.moviesFlow.value.filter { it.id !in remoteIds }.forEach { local.toggleMovie(it) }
            remoteMovies.filter { it.id !in localIds }.forEach { local.toggleMovie(it) }
            // After the toggles, the remote list's id order is passed to reorderMovies.
            local.reorderMovies(remoteMovies.map { it.id })
        }
        remote.seriesFavorites?.map { favorite -> favorite.toSeries() }?.let { remoteSeries ->
            val localIds = local.seriesFlow.value.map { it.id }.toSet()
            val remoteIds = remoteSeries.map { it.id }.toSet()

            // Toggle off local entries missing on the server, then toggle on entries new from the server
            local.seriesFlow.value.filter { it.id !in remoteIds }.forEach { local.toggleSeries(it) }
            remoteSeries.filter { it.id !in localIds }.forEach { local.toggleSeries(it) }
            local.reorderSeries(remoteSeries.map { it.id })
        }
    }

    /**
     * Runs in sequence: the series upload starts only after the movie upload returns.
     */
    suspend fun syncAll() {
        uploadMovieFavorites()
        uploadSeriesFavorites()
    }

    /**
     * Read from the session store again on every access; a blank user id counts as signed out.
     */
    private val userId: String?
        get() = sessionStore.loadSession()?.userId?.takeIf { it.isNotBlank() }
}
