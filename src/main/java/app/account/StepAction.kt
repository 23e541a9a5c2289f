package app.account

import kotlinx.coroutines.flow.FlowCollector
import model2.Channel
import model2.Movie
import model2.Series

// Error fallbacks for list flows: a failed upstream yields an empty list.
internal val emptyChannelsOnError: suspend FlowCollector<List<Channel>>.(Throwable) -> Unit = {
    emit(emptyList())
}

/**
 * The throwable is dropped and never rethrown, so collectors get an empty list.
 */
internal val emptyMoviesOnError: suspend FlowCollector<List<Movie>>.(Throwable) -> Unit = {
    emit(emptyList())
}

internal val emptySeriesOnError: suspend FlowCollector<List<Series>>.(Throwable) -> Unit = {
    emit(emptyList())
}
