/*
 * Turns a query into a flow of search states. A short query yields one error result. A longer one
 * records the term, sets ChipState, then combines three sources into ranked results.
 */
package app.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class RefreshLambda(
  private val viewModel: Any?,
) {
  suspend fun invoke(collector: FlowCollector<Any>, value: Any?) {
    val query = value as String
    val vm = viewModel as SearchViewModel
    // The query is trimmed first, so "  ab  " counts as two characters and is rejected.
    val results: Flow<Any> = if (query.trim().length < 3) {
      flow { emit(ErrorResult(message = "type at least 3 characters to search")) }
    } else {
      vm.searchHistoryRepository.addTerm(query)
      // Set directly before any combined result is emitted.
      vm.mutableQueryState.value = ChipState
      // combine waits for each source to emit once, then re-ranks all three on every update.
      combine(
        vm.primarySource.getStreams(null).onCompletion { },
        vm.secondarySource.observeMovies().onCompletion { },
        vm.tertiarySource.watchSeriesSearch("").onCompletion { },
      ) { primary, secondary, tertiary ->
        SearchResults(SearchRanker.rankBy(primary, query, SearchField.CHANNEL_NAME), SearchRanker.rankBy(secondary, query, SearchField.CATEGORY_NAME), SearchRanker.rankBy(tertiary, query, SearchField.PROGRAM_NAME))
      }.flowOn(Dispatchers.Default)
    }
    collector.emitAll(results)
  }
}
