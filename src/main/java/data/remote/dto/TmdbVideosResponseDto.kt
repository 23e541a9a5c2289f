/*
 * Wraps a list of video entries that defaults to empty. The companion holds the list serializer
 * that the response serializer reuses for the descriptor and both directions.
 */
package data.remote.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = TmdbVideosResponseDtoSerializer::class)
data class TmdbVideosResponseDto(
    val results: List<TmdbVideoDto> = emptyList(),
) {
    companion object {
        @JvmField
        val `resultsSerializers`: Array<KSerializer<List<TmdbVideoDto>>> = arrayOf(ListSerializer(TmdbVideoDtoSerializer))
    }
}
