/*
 * Builds a Ktor client configuration from the fetcher's Json settings. It installs JSON content
 * negotiation and the timeout plugin.
 */
package app.remote

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json

class ClientConfig(
    private val fetcher: ManifestFetcher,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation) {
            json(fetcher.json)
        }
        // No timeout values are set here, so limits must come from each request.
        config.install(HttpTimeout)
    }
}
