/*
 * A LoadState error with a message, printed by toString as Error(message=…).
 */
package app.account

data class ErrorState2(val message: String) : LoadState {
    override fun toString(): String = "Error(message=$message)"
}
