package app.iptv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Returns null both on timeout and when the inner lookup fails.
 */
class DelayedBaseUrlFetcher {

    // Gives up on the remote lookup after three seconds.
    suspend fun fetch(): String? = withTimeoutOrNull(3_000L) {
        CoroutineScope(Dispatchers.IO).async { FirebaseBaseUrlFetcher().fetch() }.await()
    }
}
