/*
 * Holds the resolved addresses for one host and their expiry time.
 */
package app.iptv

import java.net.InetAddress

data class AddressCacheEntry(
    val addresses: List<InetAddress>,
    val expiresAt: Long,
) {
    override fun toString(): String = "Entry(addresses=$addresses, expiresAt=$expiresAt)"
}
