/*
 * LicenseClient.redeemCode maps HTTP statuses and failures onto these cases.
 */
package app.remote

/** Outcome of [LicenseClient.redeemCode]; the success case is [Success]. */
sealed class ActivationResponse

/**
 * Any status without a case of its own, whether 4xx or 5xx.
 */
data object InvalidCode : ActivationResponse()

data object LifetimeLicense : ActivationResponse()

data object TooManyAttempts : ActivationResponse()

data object SessionExpired : ActivationResponse()

data object NoConnection : ActivationResponse()
