/*
 * Resolves a base URL for `titleKey` through the provider and stores it in `titleState` each time
 * `load` runs.
 */
package app.playback.subtitle

import androidx.compose.runtime.MutableState
import app.iptv.IptvBaseUrlProvider

class TitleLoader(
    val titleSource: IptvBaseUrlProvider,
    val titleKey: String,
    val titleState: MutableState<String>,
) {
    suspend fun load() {
        val resolved = titleSource.resolveBaseUrl(titleKey)
        titleState.value = resolved
    }
}
