/*
 * Converts TmdbVideosResponseDto to and from a structure with one optional results list, using the
 * list serializer stored on the DTO's companion. A missing results key decodes to an empty list,
 * and an empty list is left out on encode unless the format encodes defaults.
 */
package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object TmdbVideosResponseDtoSerializer : GeneratedSerializer<TmdbVideosResponseDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.dto.TmdbVideosResponseDto") {
            // The descriptor and the element calls below all take the same entry from the
            // companion's array, so they share one list serializer.
            element("results", TmdbVideosResponseDto.`resultsSerializers`[0].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TmdbVideosResponseDto.`resultsSerializers`[0])

    override fun deserialize(decoder: Decoder): TmdbVideosResponseDto {
        val descriptor = descriptor
        // Bit 0 is set once "results" has been read.
        var seen = 0
        var results: List<TmdbVideoDto>? = null
        var input = decoder.beginStructure(descriptor)
        var decoding = true
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    results = input.decodeSerializableElement(descriptor, 0, TmdbVideosResponseDto.`resultsSerializers`[0], results).also { seen = seen or 1 }
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // An absent results key becomes an empty list rather than null, so the assertion below
        // never fails. For example, input {} gives seen 0 and results [].
        if ((seen and 1) == 0) results = emptyList<TmdbVideoDto>()
        return TmdbVideosResponseDto(results!!)
    }

    override fun serialize(encoder: Encoder, value: TmdbVideosResponseDto) {
        val descriptor = descriptor
        var output = encoder.beginStructure(descriptor)
        // The comparison is structural, so any empty list, not just the emptyList instance, is
        // omitted when defaults are not encoded.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.results != emptyList<TmdbVideoDto>()) {
            output.encodeSerializableElement(descriptor, 0, TmdbVideosResponseDto.`resultsSerializers`[0], value.results)
        }
        output.endStructure(descriptor)
    }
}
