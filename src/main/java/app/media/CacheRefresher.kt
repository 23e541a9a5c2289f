/*
 * Decides whether the license repository held in the activity's player container needs a real
 * refresh, or can rebuild its state from the cached result.
 */
package app.media

import app.license.LicenseRepository
import kotlinx.coroutines.CoroutineScope
import com.galvimex.radiovision.android.MainActivity

class CacheRefresher(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(context: CoroutineScope) {
        val repository = activity.playerContainer.value as LicenseRepository
        val cached = repository.cache.readCache()
        // A cache stamped later than the current clock value counts as stale.
        val now = repository.clock.invoke()
        // A cached result stays valid for six hours.
        val fresh = cached != null &&
            now >= cached.lastCheckMs &&
            now - cached.lastCheckMs < 21600000L
        // Otherwise check again, but at most once every 15 minutes.
        if (!fresh && now - repository.lastCheckMs >= 900000L) {
            // Example: a cache seven hours old with the last check twenty minutes ago refreshes;
            // if the last check was five minutes ago, state is recomputed locally instead.
            repository.refresh()
        } else {
            val updated = repository.computeState()
            repository.stateFlow.value = updated
        }
    }
}
