/*
 * Converts TmdbVideoDto to and from a structure of four required string elements, name, key, site
 * and type, at indices 0 to 3. deserialize accepts elements in any order, marks each in a bitmask
 * and rejects input that lacks any of them. serialize writes all four in index order.
 */
package data.remote.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TmdbVideoDtoSerializer : GeneratedSerializer<TmdbVideoDto> {
    /**
     * This order fixes the indices used by the when branches and by the encode calls, so all three
     * must change together.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.dto.TmdbVideoDto") {
            element("name", String.serializer().descriptor, isOptional = false)
            element("key", String.serializer().descriptor, isOptional = false)
            element("site", String.serializer().descriptor, isOptional = false)
            element("type", String.serializer().descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): TmdbVideoDto {
        val descriptor = descriptor
        // Bit i is set once element i has been read.
        var seen = 0
        var name: String? = null
        var key: String? = null
        var site: String? = null
        var type: String? = null
        var input = decoder.beginStructure(descriptor)
        var decoding = true
        // The loop ends when the decoder reports -1, and a repeated key overwrites its earlier
        // value.
        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    name = input.decodeStringElement(descriptor, 0).also { seen = seen or 1 }
                }
                1 -> {
                    key = input.decodeStringElement(descriptor, 1).also { seen = seen or 2 }
                }
                2 -> {
                    site = input.decodeStringElement(descriptor, 2).also { seen = seen or 4 }
                }
                3 -> {
                    type = input.decodeStringElement(descriptor, 3).also { seen = seen or 8 }
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // Mask 15 covers bits 0 to 3. For example, a video without site gives seen 1+2+8 = 11, and
        // 11 and 15 is 11, so a missing-field exception names the absent element.
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        // The assertions hold once the mask check passes, since each bit is set only together with
        // its variable.
        return TmdbVideoDto(name!!, key!!, site!!, type!!)
    }

    /**
     * No element is optional, so every field is written whatever the format's default-encoding
     * setting.
     */
    override fun serialize(encoder: Encoder, value: TmdbVideoDto) {
        val descriptor = descriptor
        var output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.name)
        output.encodeStringElement(descriptor, 1, value.key)
        output.encodeStringElement(descriptor, 2, value.site)
        output.encodeStringElement(descriptor, 3, value.type)
        output.endStructure(descriptor)
    }
}
