/*
 * Wraps a local ItemState so that each add or remove of a watched movie or series is also sent to
 * the cloud preferences. Each edit goes to the wrapped store first. A coroutine on the IO
 * dispatcher then uploads the whole current list for that kind, with pushMutex letting only one of
 * these pushes run at a time. syncFromCloud works the other way: it makes the local lists match
 * the remote ones by id and keeps the movie progress and completed-series stores in step. Pushes
 * and pulls do nothing when no session is loaded.
 */
package app.library

import app.auth.SessionStore
import app.remote.RemoteMovieData
import app.remote.RemoteSeriesData
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import mapping.toMovie
import mapping.toSeries
import model2.Movie
import model2.Series

/**
 * Sincronización bidireccional local ↔ nube.
 *
 * Agrega una capa de sincronización en la nube que:
 * - Escucha cambios locales (add/remove)
 * - Los empuja a la nube cuando hay sesión activa
 * - Expone métodos públicos para descargar/subir manualmente
 */
class WatchedSyncRepository(
    private val local: ItemState,
    private val seriesCompleted: FavoriteSeriesStore,
    private val movieProgress: MovieProgressStore2,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore
) : ItemState {

    /**
     * SupervisorJob keeps one failed push from cancelling the scope, so later edits can still
     * launch their own pushes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Runs pushes one at a time, so each one sends the list as it stands when it runs. */
    private val pushMutex = Mutex()

    // Exponer los mismos StateFlow que el repositorio local (sin recursión)
    override val localMovies: StateFlow<List<Movie>> =
        local.localMovies

    override val localSeries: StateFlow<List<Series>> =
        local.localSeries

    // --- Métodos locales ---
    override fun saveMovie(movie: Movie) {
        local.saveMovie(movie)
        // The local write finishes before the launch, and the push reads the movie list only once
        // it holds the mutex.
        scope.launch { pushMutex.withLock { pushMoviesToCloud() } }
    }

    override fun removeMovie(movieId: String) {
        local.removeMovie(movieId)
        scope.launch { pushMutex.withLock { pushMoviesToCloud() } }
    }

    override fun saveSeries(series: Series) {
        local.saveSeries(series)
        scope.launch { pushMutex.withLock { pushSeriesToCloud() } }
    }

    override fun removeSeries(seriesId: String) {
        local.removeSeries(seriesId)
        scope.launch { pushMutex.withLock { pushSeriesToCloud() } }
    }

    /**
     * Clearing touches only the local store and launches no push.
     */
    override fun clear() = local.clear()

    // --- Nube: subir ---
    suspend fun pushMoviesToCloud() {
        // Without a stored session the push ends here, and nothing is kept to retry later.
        val session = sessionStore.loadSession() ?: return
        // Each movie is copied field by field into the remote shape. For example, two local movies
        // become a two-element watched_movies array.
        val remote = localMovies.value.map {
            RemoteMovieData(
                id = it.id,
                name = it.name,
                categoryId = it.categoryId,
                posterUrl = it.posterUrl,
                streamUrl = it.streamUrl,
                rating = it.rating,
                year = it.year,
                tmdbRating = it.tmdbRating,
                filmaffinityId = it.filmaffinityId,
                filmaffinityRating = it.filmaffinityRating,
                filmaffinityVotes = it.filmaffinityVotes,
                overview = it.overview
            )
        }
        // The whole list is sent on every push, so the payload grows with the number of watched
        // movies.
        service.upsertPreferences(
            session.accessToken,
            buildJsonObject {
                put("user_id", session.userId)
                put("watched_movies", service.json.encodeToJsonElement(
                    ListSerializer(RemoteMovieData.serializer()), remote))
            }.toString()
        )
    }

    suspend fun pushSeriesToCloud() {
        val session = sessionStore.loadSession() ?: return
        // Series are mapped like movies, but streamUrl, filmaffinityId and filmaffinityVotes are
        // not passed to RemoteSeriesData.
        val remote = localSeries.value.map {
            RemoteSeriesData(
                id = it.id,
                name = it.name,
                categoryId = it.categoryId,
                posterUrl = it.posterUrl,
                rating = it.rating,
                year = it.year,
                tmdbRating = it.tmdbRating,
                filmaffinityRating = it.filmaffinityRating,
                overview = it.overview
            )
        }
        // The body holds only user_id and watched_series, so a series push leaves watched_movies
        // out.
        service.upsertPreferences(
            session.accessToken,
            buildJsonObject {
                put("user_id", session.userId)
                put("watched_series", service.json.encodeToJsonElement(
                    ListSerializer(RemoteSeriesData.serializer()), remote))
            }.toString()
        )
    }

    // --- Nube: descargar ---
    /**
     * Descarga watched (películas y series) desde la nube y fusiona con local.
     */
    suspend fun syncFromCloud() {
        val session = sessionStore.loadSession()
        if (session == null) {
            println("RadioVision [Watched] syncFromCloud: NO SESSION")
            return
        }
        // A null result ends the sync and leaves the local lists untouched.
        val prefs = service.getPreferences(session.accessToken)
        if (prefs == null) {
            println("RadioVision [Watched] syncFromCloud: loadPreferences=NULL (fallo de red/deserialización)")
            return
        }

        // A null remote list skips that kind entirely, while an empty list removes every local
        // item of that kind.
        val remoteMovies = prefs.watchedMovies
        val remoteSeries = prefs.watchedSeries
        println("RadioVision [Watched] syncFromCloud: remote movies=${remoteMovies?.size ?: "null"} series=${remoteSeries?.size ?: "null"}; local antes movies=${localMovies.value.size} series=${localSeries.value.size}")

        remoteMovies?.let { remote ->
            val remoteMoviesConverted = remote.map { it.toMovie() }
            val remoteIds = remoteMoviesConverted.map { it.id }.toSet()
            // Both id sets are taken before any change, so items added in the second loop are not
            // removed by the first.
            val localIds = localMovies.value.map { it.id }.toSet()

            // Example: local {a,b} and remote {b,c} remove a and mark it unwatched, then save c
            // and mark it watched. b is kept as it is, even if its remote fields differ.
            localMovies.value.filter { it.id !in remoteIds }.forEach {
                // These calls go to the wrapped store, not to this class's overrides, so applying
                // remote state launches no push back to the cloud.
                local.removeMovie(it.id)
                movieProgress.markUnwatched(it.id)
            }
            remoteMoviesConverted.filter { it.id !in localIds }.forEach {
                local.saveMovie(it)
                movieProgress.markWatched(it.id)
            }
        }

        remoteSeries?.let { remote ->
            val remoteSeriesConverted = remote.map { it.toSeries() }
            val remoteIds = remoteSeriesConverted.map { it.id }.toSet()
            val localIds = localSeries.value.map { it.id }.toSet()

            // Series follow the same diff: a removal undoes completion and an addition marks the
            // series completed.
            localSeries.value.filter { it.id !in remoteIds }.forEach {
                local.removeSeries(it.id)
                seriesCompleted.unmarkCompleted(it.id)
            }
            remoteSeriesConverted.filter { it.id !in localIds }.forEach {
                local.saveSeries(it)
                seriesCompleted.markCompleted(it.id)
            }
        }
        println("RadioVision [Watched] syncFromCloud: local DESPUÉS movies=${localMovies.value.size} series=${localSeries.value.size}")
    }

    /** Sube watched local a la nube (pushMoviesToCloud + pushSeriesToCloud). */
    suspend fun pushAllToCloud() {
        // The two pushes run one after the other without taking pushMutex. If the movie push
        // throws, the series push does not run.
        pushMoviesToCloud()
        pushSeriesToCloud()
    }
}
