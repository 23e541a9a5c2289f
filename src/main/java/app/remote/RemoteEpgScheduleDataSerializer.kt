/*
 * Serializer for RemoteEpgScheduleData that nests two objects, delegating element 0 to
 * RemoteChannelDataSerializer and element 1 to RemoteEpgEntrySerializer. Encoding writes both in
 * order. Decoding accepts them in either order, tracks each in a bit of readFields, and throws if
 * either is absent.
 */
package app.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RemoteEpgScheduleDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<RemoteEpgScheduleData> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.RemoteEpgScheduleData") {
            // Element descriptors come from the same delegate serializers used below, and both
            // elements are required.
            element("channel", RemoteChannelDataSerializer.descriptor)
            element("entry", RemoteEpgEntrySerializer.descriptor)
        }

    override fun serialize(encoder: Encoder, value: RemoteEpgScheduleData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, RemoteChannelDataSerializer, value.channel)
        output.encodeSerializableElement(descriptor, 1, RemoteEpgEntrySerializer, value.entry)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RemoteEpgScheduleData {
        val input = decoder.beginStructure(descriptor)
        var readFields = 0
        var channel: RemoteChannelData? = null
        var entry: RemoteEpgEntryData? = null
        var readAll = true

        while (readAll) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    // The current channel value is handed to the decoder as the previous value;
                    // the delegate reads the whole nested object.
                    channel = input.decodeSerializableElement(descriptor, 0, RemoteChannelDataSerializer, channel)
                    readFields = readFields or (1 shl 0)
                }
                1 -> {
                    entry = input.decodeSerializableElement(descriptor, 1, RemoteEpgEntrySerializer, entry)
                    readFields = readFields or (1 shl 1)
                }
                // Anything other than 0, 1 or DECODE_DONE is rejected with a
                // SerializationException.
                CompositeDecoder.DECODE_DONE -> {
                    readAll = false
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }

        input.endStructure(descriptor)
        // channel and entry are required
        if ((readFields and 3) != 3) {
            // Example: input with only channel gives readFields 1; 1 and 3 = 1, so a
            // MissingFieldException is thrown.
            throwMissingFieldException(readFields, 3, descriptor)
        }
        return RemoteEpgScheduleData(
            channel = channel!!,
            entry = entry!!,
        )
    }

    /**
     * Order matches the indices: channel serializer first, entry serializer second.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(RemoteChannelDataSerializer, RemoteEpgEntrySerializer)
}
