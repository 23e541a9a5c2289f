/*
 * Turns Movie and Series objects into org.json objects, with one field per JSON key. Required
 * fields are always written. The TMDB rating, the Filmaffinity fields and the overview are added
 * only when they are non-null, so a missing key stands for null. Series output has no streamUrl
 * key.
 */
package app.library

import model2.Movie
import model2.Series
import org.json.JSONObject

internal fun Movie.toJson(): JSONObject = JSONObject().apply {
    put("id", id)
    put("name", name)
    put("categoryId", categoryId)
    put("posterUrl", posterUrl)
    put("streamUrl", streamUrl)
    put("rating", rating)
    put("year", year)
    // Ratings are written as Double, whatever numeric type the model field holds.
    tmdbRating?.let { put("tmdbRating", it.toDouble()) }
    filmaffinityId?.let { put("filmaffinityId", it) }
    filmaffinityRating?.let { put("filmaffinityRating", it.toDouble()) }
    filmaffinityVotes?.let { put("filmaffinityVotes", it) }
    overview?.let { put("overview", it) }
}

internal fun Series.toJson(): JSONObject = JSONObject().apply {
    put("id", id)
    put("name", name)
    put("categoryId", categoryId)
    put("posterUrl", posterUrl)
    put("rating", rating)
    put("year", year)
    tmdbRating?.let { put("tmdbRating", it.toDouble()) }
    filmaffinityId?.let { put("filmaffinityId", it) }
    filmaffinityRating?.let { put("filmaffinityRating", it.toDouble()) }
    filmaffinityVotes?.let { put("filmaffinityVotes", it) }
    overview?.let { put("overview", it) }
}
