package app.account

/**
 * A licence code is being redeemed.
 */
data object LoadingState : ActivationResult()
