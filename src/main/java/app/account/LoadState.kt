package app.account

/**
 * State of a provider login: IdleState, LoginSuccess or ErrorState2.
 */
interface LoadState
