/*
 * Contract for recent search terms as a state flow, with add, remove and clear.
 */
package app.library

import kotlinx.coroutines.flow.StateFlow

/** The last search terms, newest first. */
interface SearchHistoryRepository {
    fun getTerms(): StateFlow<List<String>>
    fun addTerm(term: String)
    fun clear()
    fun remove(term: String)
}
