package app.remote

/** Outcome of [LicenseClient.fetchEntitlement]; the success case is [EntitlementSuccess]. */
sealed class ApiResponse {
    /** The server gave no entitlement, or could not be reached: the cached verdict stays. */
    data object Denied : ApiResponse()

    /** The session was refused (HTTP 401) even after a token refresh. */
    data object NeedsLogin : ApiResponse()
}
