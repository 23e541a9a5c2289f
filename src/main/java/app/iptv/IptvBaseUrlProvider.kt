/*
 * Chooses the base URL for a provider address. An address outside managed hosts is normalized and
 * returned. A blank or managed address instead uses a remotely fetched base, or the fallback,
 * which is cached for the object's life and kept only when its second-level domain contains the
 * raw one.
 */
package app.iptv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

class IptvBaseUrlProvider {

    private val fallbackBaseUrl = System.getProperty("lovercast.iptv.fallback.url", "http://analytics.iptv-fallback.example:80")

    @Volatile private var cachedBaseUrl: String? = null

    suspend fun resolveBaseUrl(rawUrl: String): String {
        if (rawUrl.isNotBlank() && !isManagedHost(rawUrl)) {
            return normalizeBaseUrl(rawUrl)
        }

        // A failed fetch caches the fallback, so this object does not retry the remote lookup.
        var baseUrl = cachedBaseUrl
        if (baseUrl == null) {
            baseUrl = withContext(Dispatchers.IO) { DelayedBaseUrlFetcher().fetch() }
                ?: fallbackBaseUrl
            cachedBaseUrl = baseUrl
        }

        if (rawUrl.isBlank()) return baseUrl

        // The resolved base URL is used only when both hosts share the second-level domain.
        val fetchedDomain = (try { URL(baseUrl).host } catch (e: Exception) { null })
            ?.let { secondLevelDomain(it) } ?: return normalizeBaseUrl(rawUrl)
        val rawDomain = (try { URL(rawUrl).host } catch (e: Exception) { null })
            ?.let { secondLevelDomain(it) } ?: return normalizeBaseUrl(rawUrl)

        // Base host a.tvhost.com gives tvhost and raw host b.tvhost.net gives tvhost, so the
        // fetched base is returned.
        return if (fetchedDomain.contains(rawDomain)) baseUrl else normalizeBaseUrl(rawUrl)
    }

    companion object {
        fun normalizeBaseUrl(raw: String): String = try {
            val url = URL(raw)
            buildString {
                append(url.protocol).append("://").append(url.host)
                if (url.port != -1) append(":").append(url.port)
            }
        } catch (e: Exception) {
            raw
        }

        fun isManagedHost(url: String): Boolean = (try { URL(url).host } catch (e: Exception) { null })
            ?.let { it.split(".").any { part -> part.contains("extratv") } } ?: false

        private fun secondLevelDomain(domain: String): String {
            val parts = domain.split(".").toList()
            return if (parts.size >= 2) parts[parts.size - 2] else parts.first()
        }
    }
}
