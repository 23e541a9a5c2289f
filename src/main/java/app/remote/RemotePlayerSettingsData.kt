/*
 * Serializable subtitle appearance settings; every field defaults to null, so absent keys decode
 * as unset.
 */
package app.remote

import kotlinx.serialization.Serializable

@Serializable
data class RemotePlayerSettingsData(
    val subtitleSize: Float? = null,
    val subtitleTextColor: Int? = null,
    val subtitleBgColorBase: Int? = null,
    val subtitleBgAlpha: Float? = null,
    val subtitleBottomPadding: Float? = null,
    val subtitleFont: String? = null,
)
