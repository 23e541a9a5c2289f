/*
 * Converts FaCacheEntryDto to and from a structure with snake_case keys, where title_key and
 * filmaffinity_id are required and media_type, rating and votes are optional. Element indices from
 * the descriptor drive both directions. deserialize reads elements in whatever order the decoder
 * reports them and marks each one in a bitmask. It then checks the required bits and fills in
 * defaults before building the object. serialize always writes the two required strings and writes
 * each optional element only if it differs from its default or the format asks for defaults, so
 * whatever it omits decodes back to the same value.
 */
package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FaCacheEntryDtoSerializer : GeneratedSerializer<FaCacheEntryDto> {
    /**
     * Indices 0 to 4 follow this order and must match the when branches in deserialize and the
     * index arguments in serialize. Reordering one without the others pairs keys with the wrong
     * fields.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.dto.FaCacheEntryDto") {
            element("title_key", String.serializer().descriptor, isOptional = false)
            element("filmaffinity_id", String.serializer().descriptor, isOptional = false)
            element("media_type", String.serializer().descriptor, isOptional = true)
            element("rating", Double.serializer().nullable.descriptor, isOptional = true)
            element("votes", Int.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(),
        Double.serializer().nullable, Int.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): FaCacheEntryDto {
        val descriptor = descriptor
        // Bit i is set once element i has been read.
        var seen = 0
        var titleKey: String? = null
        var filmaffinityId: String? = null
        // Optional fields start at the constructor defaults, so an absent key already leaves the
        // right value.
        var mediaType: String = "movie"
        var rating: Double? = null
        var votes: Int? = null
        var input = decoder.beginStructure(descriptor)
        var decoding = true
        while (decoding) {
            // The decoder returns -1 when the object ends, and any index outside 0 to 4 aborts
            // with an exception.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    titleKey = input.decodeStringElement(descriptor, 0).also { seen = seen or 1 }
                }
                1 -> {
                    filmaffinityId = input.decodeStringElement(descriptor, 1).also { seen = seen or 2 }
                }
                2 -> {
                    mediaType = input.decodeStringElement(descriptor, 2).also { seen = seen or 4 }
                }
                3 -> {
                    rating = input.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), rating).also { seen = seen or 8 }
                }
                4 -> {
                    votes = input.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), votes).also { seen = seen or 16 }
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // Mask 3 covers bits 0 and 1, the two required keys. For example, input holding only
        // title_key gives seen 1, and 1 and 3 is 1, not 3, so a missing-field exception is thrown.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        if ((seen and 4) == 0) mediaType = "movie"
        if ((seen and 8) == 0) rating = null
        if ((seen and 16) == 0) votes = null
        // The assertions cannot fail, because the mask check above guarantees that both required
        // strings were decoded.
        return FaCacheEntryDto(titleKey!!, filmaffinityId!!, mediaType, rating, votes)
    }

    override fun serialize(encoder: Encoder, value: FaCacheEntryDto) {
        val descriptor = descriptor
        var output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.titleKey)
        output.encodeStringElement(descriptor, 1, value.filmaffinityId)
        // A media_type of "movie" is skipped unless the format encodes defaults, and decoding then
        // restores "movie".
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.mediaType != "movie") {
            output.encodeStringElement(descriptor, 2, value.mediaType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.rating != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.rating)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.votes != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.votes)
        }
        output.endStructure(descriptor)
    }
}
