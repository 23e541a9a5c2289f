/*
 * Holds the global search state. The text field writes query, and searchQuery turns it into a
 * flow. Results are published into mutableQueryState, which starts at SearchStateIdle.
 */
package app.account

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.library.ChannelRepository
import app.library.MovieRepository
import app.library.SearchHistoryRepository
import app.library.SeriesRepository3
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Global search over the source's channels, movies and series. The typed [query] is debounced by
 * [RefreshDelayLambda]; the results land in [mutableQueryState] and searched terms in the history.
 */
class SearchViewModel(
    val searchHistoryRepository: SearchHistoryRepository,
    val primarySource: ChannelRepository,
    val secondarySource: MovieRepository,
    val tertiarySource: SeriesRepository3,
) : ViewModel() {

    val query = mutableStateOf("")

    /**
     * snapshotFlow emits when query.value changes, so fast typing can merge into fewer emissions.
     */
    val searchQuery: Flow<String> = snapshotFlow { query.value }

    val mutableQueryState = MutableStateFlow<SearchResponse>(SearchStateIdle)

    /**
     * resultsState and searchHistory expose the same objects, not copies.
     */
    val resultsState get() = mutableQueryState

    val searchHistory get() = searchHistoryRepository

    init {
        // Started once at construction in viewModelScope, so the search loop lasts as long as the
        // view model.
        viewModelScope.launch { RefreshDelayLambda(this@SearchViewModel)(this) }
    }
}
