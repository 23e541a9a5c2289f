/*
 * An activation result carrying the account tier, printed as Success(tier=...).
 */
package app.account

data class SuccessState(val tier: String) : ActivationResult() {
    override fun toString(): String = "Success(tier=$tier)"
}
