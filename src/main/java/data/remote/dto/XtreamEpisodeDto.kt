/*
 * Serializable episode record in which every field has a default, so JSON missing any of these
 * keys still decodes; containerExtension falls back to mkv.
 */
package data.remote.dto

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class XtreamEpisodeDto(
    val id: String = "",
    @SerialName("episode_num") val episodeNum: Int = 0,
    val title: String? = null,
    @SerialName("container_extension") val containerExtension: String = "mkv",
    val season: Int = 0,
    val info: XtreamEpisodeInfoDto = XtreamEpisodeInfoDto()
)
