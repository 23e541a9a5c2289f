/*
 * Keeps up to ten recent search terms as a JSON array in SharedPreferences and mirrors them in a
 * StateFlow that observers read. Each change writes the stored array first and then publishes the
 * new list, with the newest term at the front.
 */
package app.library

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray

class SearchHistoryRepository2(context: Context) : SearchHistoryRepository {

    private val prefs = context.getSharedPreferences("search_history", Context.MODE_PRIVATE)

    private fun loadTerms(): List<String> {
        return try {
            // Missing or unparsable stored data yields an empty history; blank entries are dropped
            // and at most ten are kept.
            val json = prefs.getString("terms", null) ?: return emptyList()
            val arr = JSONArray(json)
            (0 until arr.length()).mapNotNull { arr.optString(it).takeIf { s -> s.isNotBlank() } }.take(10)
        } catch (e: Exception) {
            emptyList()
        }
    }

    private val termsFlow = MutableStateFlow<List<String>>(loadTerms())

    private val terms = termsFlow.asStateFlow()

    override fun getTerms(): StateFlow<List<String>> = terms

    override fun addTerm(term: String) {
        val normalized = term.trim()
            .replace("\\s+".toRegex(), " ")  // collapse any whitespace run to one space
            .takeIf { it.length >= 2 } ?: return
        val current = termsFlow.value
        // Drops each stored term that contains the new one, so adding "news" after "sky news"
        // leaves only "news" at the front.
        val deduped = current.filterNot { it.contains(normalized) }
        persistTerms((listOf(normalized) + deduped).take(10))
    }

    internal fun persistTerms(updated: List<String>) {
        val arr = JSONArray().apply { updated.forEach { put(it) } }
        prefs.edit().putString("terms", arr.toString()).apply()
        termsFlow.value = updated
    }

    override fun clear() {
        prefs.edit().clear().apply()
        termsFlow.value = emptyList()
    }

    override fun remove(term: String) {
        persistTerms(termsFlow.value.filterNot { it.contains(term) })
    }
}
