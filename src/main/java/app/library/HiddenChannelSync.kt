/*
 * Keeps the set of hidden channel ids in the local store and copies it to the remote preferences
 * service. Each of the three mutating calls updates the local store at once and then launches a
 * background push, so callers never wait on the network. Reads such as the flow and
 * isChannelHidden come straight from the local store. refreshHiddenChannels pulls the remote list
 * and merges it into the local store.
 */
package app.library

import android.util.Log
import app.auth.SessionStore
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Wraps local [HiddenChannelsStore] and syncs the hidden channel ids to the remote preferences service.
 */
class HiddenChannelSync(
    internal val local: HiddenChannelsStore,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore,
) : HiddenChannelsRepository {

    /**
     * IO dispatcher for network work; the SupervisorJob means a failed push does not cancel the
     * scope, so later pushes can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    override val hiddenIdsFlow = local.hiddenIdsFlow

    override fun hideChannels(ids: List<String>) {
        local.hideChannels(ids)
        scope.launch { pushHiddenChannels() }
    }

    override fun setChannelHidden(channelId: String, hidden: Boolean) {
        local.setChannelHidden(channelId, hidden)
        scope.launch { pushHiddenChannels() }
    }

    override fun unhideChannels(ids: List<String>) {
        local.unhideChannels(ids)
        scope.launch { pushHiddenChannels() }
    }

    override fun isChannelHidden(channelId: String): Boolean = local.isChannelHidden(channelId)

    suspend fun pushHiddenChannels() {
        val session = sessionStore.loadSession() ?: run {
            Log.w(TAG, "push skipped — no session")
            return
        }
        // Sends the whole current set, not just the change, so a push that runs late still uploads
        // the latest local state.
        val hidden = local.hiddenIdsFlow.value
        Log.d(TAG, "push → ${hidden.size} hidden channels: $hidden")
        // The body is a JSON object with user_id and a hidden_channel_ids array; upsert means the
        // same call both creates and replaces the row.
        service.upsertPreferences(session.accessToken, buildJsonObject {
            put("user_id", session.userId)
            putJsonArray("hidden_channel_ids") {
                hidden.toList().forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) }
            }
        }.toString())
        Log.d(TAG, "push complete")
    }

    suspend fun refreshHiddenChannels() {
        val session = sessionStore.loadSession() ?: return
        val prefs = service.getPreferences(session.accessToken) ?: return
        // An empty remote list changes nothing, and remote ids are only added, never removed.
        // Calling local directly here also means the refresh does not start a push.
        if (prefs.hiddenChannelIds.isNotEmpty()) {
            local.hideChannels(prefs.hiddenChannelIds)
        }
    }

    companion object {
        private const val TAG = "RadioVision/HiddenCh"
    }
}
