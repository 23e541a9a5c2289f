/*
 * Holds subtitle appearance values; each field is nullable, so any setting may be absent.
 */
package app.library

data class PlayerSettings(
    val subtitleSize: Float?,
    val subtitleTextColor: Int?,
    val subtitleBgColorBase: Int?,
    val subtitleBgAlpha: Float?,
    val subtitleBottomPadding: Float?,
    val subtitleFont: String?
)
