/*
 * Failure outcome of an AuthResult, carrying a message meant for display to the user.
 */
package app.auth

data class AuthError(val message: String) : AuthResult() {
    override fun toString(): String = "Error(message=$message)"
}
