/*
 * On the IO dispatcher, sends a HEAD request to the resolved base URL of a saved managed-host
 * provider and returns any failure in the Result.
 */
package app.iptv

import okhttp3.Request.Builder
import okhttp3.OkHttpClient
import app.library.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IptvProviderChecker(
    private val iptvBaseUrlProvider: IptvBaseUrlProvider,
    private val httpClient: OkHttpClient,
    private val providerRepository: AccountRepository,
) {

    suspend fun checkProvider(): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                val provider = providerRepository.loadConfig()
                // A missing config or an unmanaged host counts as success and sends no request.
                if (provider == null || !IptvBaseUrlProvider.isManagedHost(provider.baseUrl)) {
                    return@runCatching
                }
                val baseUrl = iptvBaseUrlProvider.resolveBaseUrl(provider.baseUrl)
                val request = Builder().url(baseUrl).head().build()
                // Closing the response frees the connection, and the status code is not checked.
                httpClient.newCall(request).execute().close()
            }
        }
}
