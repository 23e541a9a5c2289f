/*
 * Failed channel result carrying a message, printed as "Error".
 */
package app.account

data class ErrorState(val errorMessage: String) : ChannelsResult {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
