/*
 * Dispatches each emitted value to one action picked by caseIndex, which is fixed at construction,
 * so a single class serves several unrelated flows. Cases 0 to 3 cast target to a view model or
 * state source and write into its state. Case 6 captures a single value, and any unlisted index
 * forwards values to a downstream collector. Each case casts target and value to the types it
 * expects, so a mismatched pairing fails with ClassCastException when a value arrives.
 */
package app.account

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class StateCollector(
    private val target: Any,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val viewModel = target as AuthViewModel
                // Only an Authenticated state is replaced; any other state is left as it is.
                if (viewModel.authStateMutable.value is Authenticated) {
                    viewModel.authStateMutable.value = SearchScreenCallbacks
                }
            }
            1 -> {
                val list = value as List<*>
                val state = (target as SubtitleSettingsSource).state
                state.value = LoadingState3(h4.G_2.Q(ProviderRepository) + list)
            }
            2 -> {
                (target as SearchViewModel).resultsState.value = value as SearchResponse
            }
            3 -> {
                (target as WatchedContentViewModel).uiState.value = value as WatchedContentUiState
            }
            4 -> {
                val event = value as R2.c_2
                val client = target as X2.U_2
                if (client.h.e.value == X2.y.CONNECTED) {
                    if (event is R2.a_2) {
                        throw NullPointerException()
                    }
                    if (event is R2.b_2 && client.d.e) {
                        val sink = X2.v_2.b
                        val level = T2.a_2.WARNING
                        val minLevel = sink.g as T2.a_2? ?: P2.a_2.b
                        if (level >= minLevel) {
                            sink.q(level, null, "No auth session found, disconnecting from realtime websocket")
                        }
                        client.c()
                    }
                }
            }
            5 -> {
                // Null values travel through the channel as a surrogate
                (target as x5.p).h.p(value ?: z5.c_2.b)
            }
            6 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // Throwing AbortFlowException with this collector as owner stops the upstream flow
                // after the first value, which stays in the ObjectRef.
                throw AbortFlowException(this)
            }
            else -> {
                // Null values are dropped, not forwarded.
                if (value != null) {
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
        }
    }
}
