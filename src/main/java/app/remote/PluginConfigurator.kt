/*
 * Lets one callable act as the Ktor configuration block at two levels, with the mode choosing
 * which receiver it expects.
 */
package app.remote

import app.config.JsonConfigBlock
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json

// Mode 0 configures the HttpClient, any other mode configures ContentNegotiation.
class PluginConfigurator(
    val config: FilmAffinityCacheRepository,
    val mode: Int
) : (Any?) -> Unit {
    /**
     * The receiver is cast according to the mode, so passing an instance to the wrong block throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val installation = value as HttpClientConfig<*>
                // The nested block shares config, so ContentNegotiation gets the repository's
                // Json.
                installation.install(ContentNegotiation, PluginConfigurator(config, 1))
                installation.install(HttpTimeout, JsonConfigBlock(12))
            }

            else -> {
                val json = value as ContentNegotiationConfig
                json.json(config.json)
            }
        }
    }
}
