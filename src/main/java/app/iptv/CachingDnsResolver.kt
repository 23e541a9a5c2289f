/*
 * Resolves hostnames for OkHttp and reuses each result for five minutes from a concurrent map
 * keyed by hostname.
 */
package app.iptv

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

class CachingDnsResolver : Dns {

    private val ttlMillis = 5 * 60 * 1_000L
    internal val cache = ConcurrentHashMap<String, AddressCacheEntry>()

    override fun lookup(hostname: String): List<InetAddress> {
        val now = System.currentTimeMillis()
        val cached = cache[hostname]
        // Expired entries stay until a fresh lookup replaces them, and a lookup that throws leaves
        // the old entry in place.
        if (cached != null && cached.expiresAt > now) {
            return cached.addresses
        }
        return try {
            val fresh = InetAddress.getAllByName(hostname).toList()
            cache[hostname] = AddressCacheEntry(fresh, now + ttlMillis)
            fresh
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }
}
