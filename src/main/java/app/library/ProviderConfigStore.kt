/*
 * Persists one provider config in a private SharedPreferences file, one string key per field, and
 * rebuilds it on load. A missing or blank base URL means no config, so after clearConfig,
 * loadConfig returns null until saveConfig runs again.
 */
package app.library

import android.content.Context
import model2.ProviderConfig
import model2.SourceType

class ProviderConfigStore(context: Context) : AccountRepository {

    private val prefs = context.getSharedPreferences("radiovision_provider", Context.MODE_PRIVATE)

    override fun loadConfig(): ProviderConfig? {
        val baseUrl = prefs.getString("base_url", null) ?: return null
        if (baseUrl.isBlank()) return null
        return ProviderConfig(
            baseUrl = baseUrl,
            username = prefs.getString("username", "") ?: "",
            password = prefs.getString("password", "") ?: "",
            epgUrl = prefs.getString("epg_url", "") ?: "",
            name = prefs.getString("name", "") ?: "",
            sourceType = runCatching {
                // An unknown stored source type name makes valueOf throw, which falls back to
                // XTREAM instead of failing the load.
                SourceType.valueOf(prefs.getString("source_type", "XTREAM") ?: "XTREAM")
            }.getOrDefault(SourceType.XTREAM)
        )
    }

    override suspend fun warmUp() { /* no-op */ }

    override fun saveConfig(config: ProviderConfig) {
        // apply writes to disk in the background, but later loadConfig calls on the same
        // preferences already see the new values.
        prefs.edit()
            .putString("base_url", config.baseUrl)
            .putString("username", config.username)
            .putString("password", config.password)
            .putString("epg_url", config.epgUrl)
            .putString("name", config.name)
            .putString("source_type", config.sourceType.name)
            .apply()
    }

    override fun clearConfig() { prefs.edit().clear().apply() }
}
