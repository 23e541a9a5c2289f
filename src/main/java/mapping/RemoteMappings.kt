/*
 * Converts remote preference rows into the model types and back. Movie and series rows map field
 * by field. Watch-progress entries are written with their ContentType as the enum name and read
 * back by that name. A name that no longer matches any constant drops the entry instead of
 * throwing.
 */
package mapping

import app.remote.RemoteMovieData
import app.remote.RemoteSeriesData
import app.remote.RemoteWatchProgressData
import app.remote.SupabasePreferencesClient
import model2.ChannelEntry
import model2.ContentType
import model2.Movie
import model2.Series

// Conversions between the remote preference rows and the app's model.

fun RemoteMovieData.toMovie() = Movie(
    id, name, categoryId, posterUrl, streamUrl, rating, year,
    tmdbRating, filmaffinityId, filmaffinityRating, filmaffinityVotes, overview,
)

/**
 * The first six values are passed by position and the rest by name; any Series parameter not
 * passed here keeps the default that Series declares.
 */
fun RemoteSeriesData.toSeries() = Series(
    id, name, categoryId, posterUrl, rating, year,
    tmdbRating = tmdbRating, filmaffinityRating = filmaffinityRating, overview = overview,
)

/** A watch-progress entry as the remote row stores it; the type goes by its name. */
@Suppress("UnusedReceiverParameter")
fun SupabasePreferencesClient.toDomain(entry: ChannelEntry) = RemoteWatchProgressData(
    entry.id, entry.type.name, entry.title, entry.posterUrl, entry.streamUrl,
    entry.progressMs, entry.durationMs, entry.seriesName, entry.episodeLabel, entry.seriesId,
)

/** The stored entry, or null when its type names no [ContentType]. */
fun RemoteWatchProgressData.toEntry(): ChannelEntry? {
    // The match is exact and case-sensitive: a stored "SERIES" gives SERIES, while "series", or
    // the name of a constant that no longer exists, returns null.
    val contentType = ContentType.entries.firstOrNull { it.name == type } ?: return null
    return ChannelEntry(id, contentType, title, posterUrl, streamUrl, progressMs, durationMs, seriesName, episodeLabel, seriesId)
}
