package app.iptv

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Returns null both on timeout and when the inner lookup fails.
 */
class DelayedBaseUrlFetcher {

    // Gives up on the remote lookup after three seconds.
    suspend fun fetch(): String? = withTimeoutOrNull(3_000L) { FirebaseBaseUrlFetcher().fetch() }
}
