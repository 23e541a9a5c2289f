package app.account

import kotlinx.coroutines.flow.FlowCollector

/**
 * A search that could not run, with the reason.
 */
data class ErrorResult(val message: String) : SearchResponse

/**
 * For onStart: collectors see Idle before any upstream value.
 */
internal val emitIdleOnStart: suspend FlowCollector<SearchResponse>.() -> Unit = {
    emit(SearchStateIdle)
}
