/*
 * Failure result of an AuthResult that carries a message to show.
 */
package app.account

data class Error(
    val message: String,
) : AuthResult()
