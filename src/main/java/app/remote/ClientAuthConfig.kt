/*
 * Builds a Ktor client configuration from the session's shared Json settings. It installs JSON
 * content negotiation and the timeout plugin.
 */
package app.remote

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

class ClientAuthConfig(
    private val session: SupabasePreferencesClient,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation) {
            json(session.json)
        }
        // No timeout values are set here, so limits must come from each request.
        config.install(HttpTimeout)
    }
}
