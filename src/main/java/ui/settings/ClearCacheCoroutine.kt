package ui.settings

import app.settings.AppSettings

internal class ClearCacheCoroutine(
    private val cache: AppSettings
) {

    suspend fun clear() {
        // Failures while removing cached resources are ignored
        runCatching {
            // Keys are copied so the cache can be modified while iterating
            val keysCopy = HashSet(cache.mediaCache().keys)
            // The first failing removal ends the loop, so the remaining keys stay cached.
            for (key in keysCopy) {
                cache.mediaCache().removeResource(key)
            }
        }
    }
}
