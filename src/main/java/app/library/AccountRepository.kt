/*
 * Stores one provider configuration. loadConfig is nullable and warmUp suspends.
 */
package app.library

import model2.ProviderConfig

/** The stored IPTV provider configuration. */
interface AccountRepository {
    fun loadConfig(): ProviderConfig?
    suspend fun warmUp()
    fun saveConfig(config: ProviderConfig)
    fun clearConfig()
}
