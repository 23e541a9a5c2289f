package data.remote.dto

import kotlinx.serialization.Serializable

/**
 * get_series_info: episodes keyed by season number.
 */
@Serializable
data class XtreamSeriesInfoResponseDto(
    val episodes: Map<String, List<XtreamEpisodeDto>> = emptyMap(),
)
