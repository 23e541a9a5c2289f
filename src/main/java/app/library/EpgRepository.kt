/*
 * Keeps programme reminders locally and syncs them with the remote preferences row. Every save
 * goes to local storage at once, and then the full list is uploaded in the background.
 * pullSchedules overwrites the local list with the server's list. All other EpgLocalSource calls
 * are delegated unchanged to local.
 */
package app.library

import app.auth.SessionStore
import app.remote.RemoteChannelData
import app.remote.RemoteEpgEntryData
import app.remote.RemoteEpgScheduleData
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import model2.Channel
import model2.EpgEntry

/** Programme reminders kept in [local] and mirrored to the remote preferences column "epg_schedules". */
class EpgRepository(
    internal val local: EpgScheduleStore,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore,
) : EpgLocalSource by local {

    /**
     * SupervisorJob stops one failed upload from cancelling later ones. Uploads run on the IO
     * dispatcher, and this class never cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun saveSchedules(schedules: List<Pair<Channel, EpgEntry>>) {
        // The local write comes first, so readers see the change even when the upload fails or
        // there is no session.
        local.saveSchedules(schedules)
        // The caller does not wait for the upload. Each launched upload sends the list as it is
        // when that upload reads it.
        scope.launch { pushSchedules() }
    }

    /** Sends the whole local list; without a session nothing is sent. */
    suspend fun pushSchedules() {
        val session = sessionStore.loadSession() ?: return
        // Each pair is copied field by field into the remote channel and entry DTOs.
        val schedules = local.loadSchedules().map { (channel, entry) ->
            RemoteEpgScheduleData(
                RemoteChannelData(channel.id, channel.name, channel.categoryId, channel.category, channel.logoUrl, channel.streamUrl, channel.epgChannelId),
                RemoteEpgEntryData(entry.channelId, entry.title, entry.startTimestamp, entry.stopTimestamp),
            )
        }
        // The body holds user_id and the encoded list under epg_schedules, encoded with the
        // service's own Json.
        val body = buildJsonObject {
            put("user_id", session.userId)
            put("epg_schedules", service.json.encodeToJsonElement(ListSerializer(RemoteEpgScheduleData.serializer()), schedules))
        }
        service.upsertPreferences(session.accessToken, body.toString())
    }

    /** Replaces the local reminders with the remote list, when the server holds one. */
    suspend fun pullSchedules() {
        val session = sessionStore.loadSession() ?: return
        // A missing session, a null preferences response or a null epgSchedules leaves the local
        // list untouched. An empty remote list does clear it.
        val remote = service.getPreferences(session.accessToken)?.epgSchedules ?: return
        // This calls local.saveSchedules rather than this class's override, so pulling does not
        // launch an upload back.
        local.saveSchedules(remote.map { (c, e) ->
            Channel(c.id, c.name, c.categoryId, c.category, c.logoUrl, c.streamUrl, c.epgChannelId) to
                EpgEntry(e.channelId, e.title, e.startTimestamp, e.stopTimestamp)
        })
    }
}
