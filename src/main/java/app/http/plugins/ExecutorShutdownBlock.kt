package app.http.plugins

import java.util.concurrent.ThreadPoolExecutor

/** Waits for the owner's job to finish, then releases the connections and executor of every cached client. */
suspend fun kotlinx.coroutines.CoroutineScope.shutdownExecutors(
    owner: DiscoverEffect,
) {
    // The finally block releases every client even when the wait throws or is cancelled.
    try {
        (owner.parentContext[v5.g0_2.e]!! as v5.h0_2).i0()
    } finally {
        for ((_, client) in owner.clients) {
            client.f.q()
            (client.e.d() as ThreadPoolExecutor).shutdown()
        }
    }
}
