/*
 * Three HttpClientConfig extensions that Xtream clients combine when they build a Ktor client:
 * lenient JSON decoding, 15-second timeouts, and failing on error statuses.
 */
package app.remote

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** Decodes Xtream JSON, skipping fields the DTOs don't declare. */
internal fun HttpClientConfig<*>.jsonParsing() {
    install(ContentNegotiation) {
        json(Json {
            ignoreUnknownKeys = true
            // isLenient also accepts loosely formatted JSON, such as unquoted strings, that strict
            // parsing rejects.
            isLenient = true
        })
    }
}

/** 15 s to connect, for the whole request and between packets. */
internal fun HttpClientConfig<*>.shortTimeout() {
    install(HttpTimeout) {
        connectTimeoutMillis = 15_000L
        requestTimeoutMillis = 15_000L
        socketTimeoutMillis = 15_000L
    }
}

/** A provider's error status fails the call instead of being decoded as data. */
internal fun HttpClientConfig<*>.providerDefaults() {
    // With expectSuccess set, Ktor throws a ResponseException for any non-2xx status before the
    // body is read.
    expectSuccess = true
}
