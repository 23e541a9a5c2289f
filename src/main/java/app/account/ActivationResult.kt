package app.account

/**
 * State of redeeming a licence code: IdleState, LoadingState, SuccessState or ErrorState3.
 */
sealed class ActivationResult
