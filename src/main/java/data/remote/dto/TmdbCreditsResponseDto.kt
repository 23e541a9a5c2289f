package data.remote.dto

import kotlinx.serialization.Serializable

/** TMDb credits response holding the cast list. */
@Serializable
data class TmdbCreditsResponseDto(
    val cast: List<TmdbCastMemberDto> = emptyList(),
)
