package app.account

import app.auth.AuthSessionSource

class ObserveFlowLambda(
    private val flowHolder: AuthSessionSource,
    private val sessionState: AuthViewModel,
) {
    suspend fun run() {
        val flow = flowHolder.sessionEvents
        // With case 0, each session event moves an Authenticated state to SearchScreenCallbacks.
        flow.collect(StateCollector(sessionState, 0))
    }
}
