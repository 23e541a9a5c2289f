/*
 * Fetches the latest release and decides whether to prompt for it, allowing at most one prompt per
 * version code per day. Each prompt is stamped in preferences, and a one-shot
 * resume_after_permission flag bypasses the daily limit.
 */
package app.update

import app.update.UpdateState.Available
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PromptCheckContinuation(private val owner: UpdateController) {
    suspend fun run() {
        val t = withContext(Dispatchers.IO) { FetchLatestContinuation(owner.manager).run() }
        val prefs = owner.manager.preferences
        val resume = prefs.getBoolean("resume_after_permission", false)
        // The flag is removed as soon as it is read, so it affects only this check.
        if (resume) prefs.edit().remove("resume_after_permission").apply()
        val stateFlow = owner.stateFlow
        if (t != null) {
            val code = t.versionCode
            if (resume) {
                // Tras conceder permisos se vuelve a mostrar sin esperar el intervalo.
                prefs.edit().putLong("prompted_vc_$code", System.currentTimeMillis()).apply()
                stateFlow.value = Available(t)
            } else {
                // Stamps are keyed by version code, so a newer release has no stamp, reads 0, and
                // is prompted at once.
                val last = prefs.getLong("prompted_vc_$code", 0L)
                // 86_400_000 ms is one day; a check three hours after the last stamp leaves the
                // state Idle.
                if (System.currentTimeMillis() - last > 86_400_000L) {
                    prefs.edit().putLong("prompted_vc_$code", System.currentTimeMillis()).apply()
                    stateFlow.value = Available(t)
                } else {
                    stateFlow.value = UpdateStateIdle
                }
            }
        } else {
            stateFlow.value = UpdateStateIdle
        }
    }
}
