/*
 * Stores a chosen movie category and its item list as one pair in a Compose state, so both change
 * in a single write.
 */
package app.media

import androidx.compose.runtime.MutableState
import model2.MovieCategory

class CategoryStateSetter(
    private val state: MutableState<Pair<MovieCategory, List<Any?>>?>,
    private val id: Int
) : (MovieCategory, List<Any?>) -> Unit {
    override fun invoke(category: MovieCategory, items: List<Any?>) {
        state.value = Pair(category, items)
    }
}
