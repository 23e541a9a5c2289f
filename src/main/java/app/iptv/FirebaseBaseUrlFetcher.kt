/*
 * Downloads a remote config value, strips whitespace and quotes, Base64-decodes it and returns it
 * as a base URL without trailing slashes, or returns null.
 */
package app.iptv

import android.util.Base64
import android.util.Log
import java.net.URL

class FirebaseBaseUrlFetcher {

    // The stored value is a quoted, Base64-encoded base URL.
    suspend fun fetch(): String? = try {
        val url = URL("${System.getProperty("lovercast.config.url", "https://app-config-rtdb.example")}/cfg/web_v.json")
        val encoded = url.readBytes().decodeToString().trim().trim('"')
        val decoded = Base64.decode(encoded, Base64.DEFAULT)
            .decodeToString().trim()
        // A value not starting with http gives null, as does any exception, so callers use their
        // own fallback.
        if (decoded.startsWith("http")) {
            Log.d("IptvBaseUrlProvider", "Resolved iptvBase from Firebase: $decoded")
            decoded.trimEnd('/')
        } else {
            null
        }
    } catch (e: Exception) {
        Log.w("IptvBaseUrlProvider", "Firebase fetch failed, using fallback: ${e.message}")
        null
    }
}
