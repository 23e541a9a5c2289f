/*
 * Builds the Ktor client configuration from a single callable whose payload string picks the
 * branch. "http" installs content negotiation and timeouts. Any other payload assumes a
 * ContentNegotiationConfig and registers the settings' Json. A wrong argument type fails the
 * unchecked cast with ClassCastException.
 */
package app.remote

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json

// "http" configures the HttpClient itself; any other payload configures ContentNegotiation.
internal class ClientConfigurator(private val settings: LicenseClient, private val payload: String) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (payload) {
            "http" -> {
                val builder = it as HttpClientConfig<*>
                // The nested instance runs as the plugin's config block, so its "json" payload
                // takes the else branch.
                builder.install(ContentNegotiation, ClientConfigurator(settings, payload = "json"))
                builder.install(HttpTimeout) {
                    connectTimeoutMillis = 20_000L
                    requestTimeoutMillis = 60_000L
                    socketTimeoutMillis = 60_000L
                }
            }

            else -> {
                val install = it as ContentNegotiationConfig
                install.json(settings.json)
            }
        }
    }
}
