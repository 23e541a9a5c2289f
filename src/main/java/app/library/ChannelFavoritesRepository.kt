/*
 * Keeps channel favorites in a local store and mirrors them to a remote preferences service. Reads
 * go straight to the local store. Each write updates the local store first and then starts a
 * background push of the whole local list. pullFavorites goes the other way and replaces the local
 * list with the remote one. Both directions return quietly when no session is loaded.
 */
package app.library

import app.auth.SessionStore
import app.remote.RemoteChannelData
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import model2.Channel

class ChannelFavoritesRepository(
    internal val localStore: LocalChannelStore,
    private val remoteService: SupabasePreferencesClient,
    private val sessionStore: SessionStore
) : FavoritesRepository2 {

    /**
     * SupervisorJob keeps one failed push from cancelling the scope, so later launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun isFavorite(channelId: String): Boolean = localStore.isFavorite(channelId)
    override fun removeFavorite(channelId: String) {
        localStore.removeFavorite(channelId)
        // The push is fire-and-forget and reads the local store when it runs, so it sends the list
        // current at that moment.
        scope.launch { pushFavorites() }
    }
    override fun getAll(): List<Channel> = localStore.getAll()
    override fun addFavorite(channel: Channel) {
        localStore.addFavorite(channel)
        scope.launch { pushFavorites() }
    }
    override fun saveAll(channels: List<Channel>) {
        localStore.saveAll(channels)
        scope.launch { pushFavorites() }
    }

    /**
     * Sends the full list, not a diff, as a JSON object keyed by user_id for the upsert.
     */
    suspend fun pushFavorites() {
        val session = sessionStore.loadSession() ?: return
        val channels = localStore.getAll().map { ch ->
            RemoteChannelData(ch.id, ch.name, ch.categoryId, ch.category, ch.logoUrl, ch.streamUrl, ch.epgChannelId)
        }
        val body = buildJsonObject {
            put("user_id", session.userId)
            put("channel_favorites", remoteService.json.encodeToJsonElement(ListSerializer(RemoteChannelData.serializer()), channels))
        }.toString()
        remoteService.upsertPreferences(session.accessToken, body)
    }

    suspend fun pullFavorites() {
        val session = sessionStore.loadSession() ?: return
        val remote = remoteService.getPreferences(session.accessToken) ?: return
        // A null remote list leaves local favorites untouched, but an empty remote list clears
        // them.
        val channels = remote.channelFavorites?.map { rc ->
            Channel(rc.id, rc.name, rc.categoryId, rc.category, rc.logoUrl, rc.streamUrl, rc.epgChannelId)
        } ?: return
        localStore.saveAll(channels)
    }
}
