/*
 * Runs searches from the view model's query flow. Each settled, changed query goes to
 * RefreshLambda, and every value it emits is cast to SearchResponse and stored in the view model's
 * mutable query state.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

class RefreshDelayLambda(
  private val owner: SearchViewModel,
) {
  @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
  suspend operator fun invoke(scope: CoroutineScope) {
    // Because of transformLatest, a newer query cancels the search still running for the previous
    // one.
    val transform = RefreshLambda(owner)
    // Waits for the typed query to settle before starting a new search
    owner.searchQuery
      .debounce(500L)
      .distinctUntilChanged()
      .transformLatest<String, Any> { value -> transform.invoke(this, value) }
      .collect { owner.mutableQueryState.value = it as SearchResponse }
  }
}
