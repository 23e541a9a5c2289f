/*
 * Sign-in outcomes and the identity providers that are accepted.
 */
package app.auth

/** Outcome of a sign-in through [AuthRepository]: [AuthSuccess] or [AuthError]. */
sealed class AuthResult

/**
 * The sign-in succeeded.
 */
data object AuthSuccess : AuthResult()

/** Identity providers accepted by [AuthRepository.signInWithProvider]. */
enum class AuthProvider { GOOGLE }
