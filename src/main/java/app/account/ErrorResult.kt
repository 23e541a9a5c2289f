package app.account

import kotlinx.coroutines.flow.FlowCollector

/**
 * For onStart: collectors see Idle before any upstream value.
 */
internal val emitIdleOnStart: suspend FlowCollector<SearchState>.() -> Unit = {
    emit(SearchStateIdle)
}
