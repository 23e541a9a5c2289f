/*
 * Hand-written kotlinx serializer for RemoteChannelData that maps seven string fields to
 * snake_case JSON keys. Decoding fails unless both id and name are present. An absent optional
 * field becomes an empty string, and an empty optional field is left out when encoding unless the
 * format encodes defaults.
 */
package app.remote

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object RemoteChannelDataSerializer : GeneratedSerializer<RemoteChannelData> {
    /**
     * Element order sets the indices 0 to 6 that deserialize, serialize and childSerializers all
     * depend on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.RemoteChannelData") {
            element<String>("id")
            element<String>("name")
            element<String>("category_id", isOptional = true)
            element<String>("category", isOptional = true)
            element<String>("logo_url", isOptional = true)
            element<String>("stream_url", isOptional = true)
            element<String>("epg_channel_id", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): RemoteChannelData {
        val dec = decoder.beginStructure(descriptor)
        // Bit 1 marks id as seen and bit 2 marks name. For example, input with only id leaves seen
        // at 1, and 1 and 3 gives 1, not 3, so decoding throws.
        var seen = 0
        var id = ""
        var name = ""
        // Optional fields start as an empty string, which is the value when the key is absent.
        var categoryId = ""
        var category = ""
        var logoUrl = ""
        var streamUrl = ""
        var epgChannelId = ""
        var running = true
        while (running) {
            // Loops until DECODE_DONE. Any other index outside 0 to 6 throws
            // UnknownFieldException.
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> running = false
                0 -> {
                    id = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> categoryId = dec.decodeStringElement(descriptor, 2)
                3 -> category = dec.decodeStringElement(descriptor, 3)
                4 -> logoUrl = dec.decodeStringElement(descriptor, 4)
                5 -> streamUrl = dec.decodeStringElement(descriptor, 5)
                6 -> epgChannelId = dec.decodeStringElement(descriptor, 6)
                else -> throw UnknownFieldException(idx)
            }
        }
        // Finishes the object before the required-field check runs.
        dec.endStructure(descriptor)
        // "id" and "name" are required
        if ((seen and 3) != 3) {
            // Passes seen and the mask 3 so the exception can name which of id and name is
            // missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return RemoteChannelData(id, name, categoryId, category, logoUrl, streamUrl, epgChannelId)
    }

    override fun serialize(encoder: Encoder, value: RemoteChannelData) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.name)
        // With default settings, a categoryId of "" is omitted and decodes back to "", so it
        // round-trips. The same rule holds for fields 3 to 6.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.categoryId != "") {
            enc.encodeStringElement(descriptor, 2, value.categoryId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.category != "") {
            enc.encodeStringElement(descriptor, 3, value.category)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.logoUrl != "") {
            enc.encodeStringElement(descriptor, 4, value.logoUrl)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.streamUrl != "") {
            enc.encodeStringElement(descriptor, 5, value.streamUrl)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.epgChannelId != "") {
            enc.encodeStringElement(descriptor, 6, value.epgChannelId)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Must list one serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(), // id
            String.serializer(), // name
            String.serializer(), // categoryId
            String.serializer(), // category
            String.serializer(), // logoUrl
            String.serializer(), // streamUrl
            String.serializer()  // epgChannelId
        )
}
