/*
 * An activation result carrying an error message, printed as Error(message=...).
 */
package app.account

data class ErrorState3(val message: String) : ActivationResult() {
    override fun toString(): String = "Error(message=$message)"
}
