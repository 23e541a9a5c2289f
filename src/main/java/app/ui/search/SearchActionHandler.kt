/*
 * Routes search-screen events to the view model: kind 0 returns IdleState(viewModel, 4) for a
 * DisposableEffectScope, kinds 1 and 2 set the query text, and any other kind removes the given
 * string from the search history.
 */
package app.ui.search

import androidx.compose.runtime.DisposableEffectScope
import effects.IdleState
import app.account.SearchViewModel

internal class SearchActionHandler(
    private val viewModel: SearchViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                arg as DisposableEffectScope
                IdleState(viewModel, 4)
            }
            1 -> {
                viewModel.query.value = arg as String
                Unit
            }
            2 -> {
                viewModel.query.value = arg as String
                Unit
            }
            else -> {
                arg as String
                viewModel.searchHistory.remove(arg)
                Unit
            }
        }
    }
}
