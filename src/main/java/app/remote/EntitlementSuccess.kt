/*
 * Wraps a decoded EntitlementResponse as an ApiResponse; toString labels it Success.
 */
package app.remote

data class EntitlementSuccess(val entitlement: EntitlementResponse) : ApiResponse() {
    override fun toString(): String = "Success(entitlement=$entitlement)"
}
