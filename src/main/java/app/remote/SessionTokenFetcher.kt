package app.remote

import app.library.M3uParser
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class SessionTokenFetcher {
    /**
     * With expectSuccess off, non-2xx responses do not throw. Their body is returned or parsed
     * like a successful one.
     */
    val httpClient = HttpClient {
        expectSuccess = false
    }

    /**
     * Fetches the body at [url] with a GET request and returns it as a string.
     */
    suspend fun fetchSessionToken(url: String): String {
        val response = httpClient.get(url)
        return response.body()
    }

    /**
     * Fetches the body at [url] with a GET request and passes it to [M3uParser.isM3uHeader].
     */
    suspend fun fetchEncodedSessionToken(url: String): Boolean {
        val response = httpClient.get(url)
        val content: String = response.body()
        return M3uParser.isM3uHeader(content)
    }
}
