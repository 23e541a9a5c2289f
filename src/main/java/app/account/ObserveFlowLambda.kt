package app.account

import app.auth.AuthSessionSource

class ObserveFlowLambda(
    private val flowHolder: AuthSessionSource,
    private val sessionState: AuthViewModel,
) {
    suspend fun run() {
        val flow = flowHolder.sessionEvents
        // Each session event (the stored session died) moves an Authenticated state to SignedOut;
        // this is StateCollector's case 0, which cannot build here (its other cases are library
        // internals).
        flow.collect {
            if (sessionState.authStateMutable.value is Authenticated) {
                sessionState.authStateMutable.value = AuthResult.SignedOut
            }
        }
    }
}
