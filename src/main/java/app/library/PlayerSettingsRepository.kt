/*
 * Keeps the subtitle settings in SubtitleSettings in step with one Supabase preferences row. On
 * every local change, a listener launches its own push, and pushes are neither debounced nor
 * cancelled. A push copies the current settings and upserts them under the session's user id. A
 * pull fetches the row and writes only non-null fields into local.prefs, then refreshes
 * local.state from the stored values.
 */
package app.library

import app.auth.SessionStore
import app.remote.RemotePlayerSettingsData
import app.remote.SupabasePreferencesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Syncs the subtitle/player settings held in [SubtitleSettings] to and from Supabase.
 */
class PlayerSettingsRepository(
    internal val local: SubtitleSettings,
    private val service: SupabasePreferencesClient,
    private val sessionStore: SessionStore,
) {

    /**
     * With a SupervisorJob, one failing push does not cancel the scope's other children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        // Push to the cloud whenever the local settings change
        local.listeners.add(SettingsListener { scope.launch { pushSettingsLambda(this@PlayerSettingsRepository) } })
    }

    suspend fun pushSettings() {
        // With no session, the method returns and nothing is uploaded.
        val session = sessionStore.loadSession() ?: return
        val s = local.readSettings()
        // Copies the six subtitle fields into the remote shape that gets serialized under
        // player_settings.
        val remote = RemotePlayerSettingsData(
            subtitleSize = s.subtitleSize,
            subtitleTextColor = s.subtitleTextColor,
            subtitleBgColorBase = s.subtitleBgColorBase,
            subtitleBgAlpha = s.subtitleBgAlpha,
            subtitleBottomPadding = s.subtitleBottomPadding,
            subtitleFont = s.subtitleFont,
        )
        val row = buildJsonObject {
            put("user_id", session.userId)
            put("player_settings", service.json.encodeToJsonElement(RemotePlayerSettingsData.serializer(), remote))
        }
        service.upsertPreferences(session.accessToken, row.toString())
    }

    suspend fun pullSettings() {
        val session = sessionStore.loadSession() ?: return
        // A missing preferences row or a missing player_settings object leaves the local settings
        // untouched.
        val state = service.getPreferences(session.accessToken) ?: return
        val remote = state.playerSettings ?: return

        // Write only the fields present in the remote settings
        local.prefs.edit().apply {
            // A null remote field keeps the value already stored under that key.
            remote.subtitleSize?.let { putFloat("subtitle_size", it.toFloat()) }
            remote.subtitleTextColor?.let { putInt("subtitle_text_color", it.toInt()) }
            remote.subtitleBgColorBase?.let { putInt("subtitle_bg_color_base", it.toInt()) }
            remote.subtitleBgAlpha?.let { putFloat("subtitle_bg_alpha", it.toFloat()) }
            remote.subtitleBottomPadding?.let { putFloat("subtitle_bottom_padding", it.toFloat()) }
            remote.subtitleFont?.let { putString("subtitle_font", it) }
            // apply() updates the in-memory preferences at once, so the read that follows sees the
            // new values.
            apply()
        }

        // Sync StateFlow
        local.state.value = local.readSettings()
    }
}
