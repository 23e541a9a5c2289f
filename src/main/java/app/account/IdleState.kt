package app.account

/**
 * Nothing submitted yet (licence code or provider login).
 */
data object IdleState : ActivationResult(), LoadState
