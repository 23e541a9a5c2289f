/*
 * Filters channels, movies or series to those whose normalized name contains the query, then
 * orders them by match quality: exact name, name prefix, word prefix, then plain substring.
 */
package app.account

import java.text.Normalizer
import model2.Channel
import model2.Movie
import model2.Series

/** Which name of a search result the query is matched against. */
enum class SearchField { CHANNEL_NAME, CATEGORY_NAME, PROGRAM_NAME }

/** Keeps the items whose name holds the query and puts the closest matches first. */
object SearchRanker {
    @JvmStatic
    fun <T> rankBy(items: List<T>, query: String, field: SearchField): List<T> {
        // The query and every name go through the same normalization, so case, accents and
        // punctuation do not affect a match; a query such as "  !! " normalizes to empty and
        // returns no items.
        val q = normalize(query)
        if (q.isEmpty()) return emptyList()
        return items.mapNotNull { item ->
            val name = normalize(nameOf(item, field))
            // Example: query "el" scores "El" 0, "Elsa" 1, "La Elite" 2 and "Hotel" 3; sortedBy is
            // stable, so equal scores keep input order.
            val score = when {
                name == q -> 0
                name.startsWith(q) -> 1
                name.split(' ').any { it.startsWith(q) } -> 2
                name.contains(q) -> 3
                else -> return@mapNotNull null
            }
            score to item
        }.sortedBy { it.first }.map { it.second }
    }

    /**
     * The field sets the cast: CHANNEL_NAME expects Channel items, CATEGORY_NAME Movie and
     * PROGRAM_NAME Series.
     */
    private fun nameOf(item: Any?, field: SearchField): String = when (field) {
        SearchField.CHANNEL_NAME -> (item as Channel).name
        SearchField.CATEGORY_NAME -> (item as Movie).name
        SearchField.PROGRAM_NAME -> (item as Series).name
    }

    /** Lower case, accents dropped, runs of spaces and punctuation made one space. */
    private fun normalize(text: String): String =
        Normalizer.normalize(text.lowercase(), Normalizer.Form.NFD)
            .replace("\\p{Mn}+".toRegex(), "")
            .replace("[^\\p{L}\\p{N}]+".toRegex(), " ")
            .trim()
}
