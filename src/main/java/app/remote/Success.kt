/*
 * Successful activation result holding a tier and an optional expiry.
 */
package app.remote

data class Success(val tier: String, val expiresAt: String?) : ActivationResponse()
