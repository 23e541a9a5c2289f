package app.library

import android.util.Log
import app.auth.SessionStore
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Reads and writes channel order preferences, delegating local storage to
 * [ChannelOrderStore] and syncing to/from Supabase via [SupabasePreferencesClient].
 *
 * Remote sync direction:
 *  - [pushChannelOrder] writes the channel_order map to Supabase (debounced 6 s after [setOrder])
 *  - [pullChannelOrder] fetches and merges the channel_order map from Supabase into local
 */
class ChannelOrderRepository2(
    internal val local: ChannelOrderStore,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore,
) : ChannelOrderRepository {

    /**
     * Holds the pending debounced push; each save replaces it.
     */
    private var job: Job? = null
    /**
     * SupervisorJob keeps one failed push from cancelling the scope for later saves.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // ---- Local storage -------------------------------------------------------

    override fun getOrder(categoryId: String): List<String> =
        local.getOrder(categoryId)

    override fun setOrder(categoryId: String, orderedIds: List<String>) {
        local.setOrder(categoryId, orderedIds)
        // Each save restarts the 6 s delay, so a burst of reorders ends in one push.
        job?.cancel()
        job = scope.launch { delayedChannelOrderPush(this@ChannelOrderRepository2) }
    }

    // ---- Remote sync ---------------------------------------------------------

    /**
     * Reads the complete channel_order map from local storage
     * and upserts it to Supabase. No-op if the user is not logged in.
     */
    suspend fun pushChannelOrder() {
        // When logged out, the local order is kept, and the next push still sends it because the
        // full map is read again.
        val session = sessionStore.loadSession() ?: run {
            Log.w("RadioVision/ChOrder", "push skipped — no session")
            return
        }
        // Every category's order is sent, not just the one last saved, so each push carries the
        // complete map.
        val map = local.buildChannelOrderMap()
        Log.d("RadioVision/ChOrder", "push → ${map.size} categories in channel_order")
        val row = buildJsonObject {
            put("user_id", session.userId)
            put("channel_order", service.json.encodeToJsonElement(
                MapSerializer(String.serializer(), ListSerializer(String.serializer())), map))
        }
        service.upsertPreferences(session.accessToken, row.toString())
        Log.d("RadioVision/ChOrder", "push complete")
    }

    suspend fun pullChannelOrder() {
        val session = sessionStore.loadSession() ?: return
        val state = service.getPreferences(session.accessToken) ?: return
        // Only adopt non-empty lists from the cloud — never overwrite a
        // local order with an empty cloud one.
        state.channelOrder.forEach { (categoryId, orderedList) ->
            if (orderedList.isNotEmpty()) {
                // Writes to the store directly, bypassing setOrder, so a pull never
                // schedules a push back. Local categories missing from the cloud map stay as they
                // are.
                local.setOrder(categoryId, orderedList)
            }
        }
    }
}
