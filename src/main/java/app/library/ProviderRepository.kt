package app.library

import app.auth.SessionStore
import app.remote.RemoteProviderData
import app.remote.SupabasePreferencesClient
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import model2.ProviderConfig
import model2.SourceType

/**
 * The IPTV provider the user has configured: kept in [localSource] and mirrored to the remote
 * preferences column "iptv_provider".
 */
class ProviderRepository(
    val localSource: ProviderConfigStore,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore,
) {
    /** The stored provider, or null when none is configured. */
    fun getProvider(): ProviderConfig? = localSource.loadConfig()

    /** Uploads [config] (null clears the remote copy). Without a session nothing is sent. */
    suspend fun pushProvider(config: ProviderConfig?) {
        val session = sessionStore.loadSession() ?: return
        val body = buildJsonObject {
            put("user_id", session.userId)
            put(
                "iptv_provider",
                config?.let {
                    service.json.encodeToJsonElement(
                        RemoteProviderData.serializer(),
                        RemoteProviderData(it.baseUrl, it.username, it.password, it.epgUrl, it.name),
                    )
                } ?: JsonNull,
            )
        }
        service.upsertPreferences(session.accessToken, body.toString())
    }

    /** Replaces the local provider with the remote one, when the server holds one. */
    suspend fun fetchProvider() {
        val session = sessionStore.loadSession() ?: return
        val remote = service.getPreferences(session.accessToken)?.iptvProvider ?: return
        // The remote row has no source type, so the local one (or Xtream) is kept.
        val sourceType = localSource.loadConfig()?.sourceType ?: SourceType.XTREAM
        localSource.saveConfig(
            ProviderConfig(remote.baseUrl, remote.username, remote.password, remote.epgUrl, remote.name, sourceType)
        )
    }
}
