/*
 * Explicit serializer for RemoteEpgEntryData with four required elements in fixed index order 0 to
 * 3. serialize writes every element unconditionally. deserialize collects the elements in any
 * order and marks each seen index as a bit in readFields. It then fails unless all four bits are
 * set. The descriptor order, the encode and decode indices, and childSerializers must stay
 * aligned.
 */
package app.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RemoteEpgEntrySerializer : kotlinx.serialization.internal.GeneratedSerializer<RemoteEpgEntryData> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.RemoteEpgEntryData") {
            // No element is marked optional, so the descriptor itself declares all four keys
            // required.
            element("channel_id", String.serializer().descriptor)
            element("title", String.serializer().descriptor)
            element("start_timestamp", Long.serializer().descriptor)
            element("stop_timestamp", Long.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: RemoteEpgEntryData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.channelId)
        output.encodeStringElement(descriptor, 1, value.title)
        output.encodeLongElement(descriptor, 2, value.startTimestamp)
        output.encodeLongElement(descriptor, 3, value.stopTimestamp)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RemoteEpgEntryData {
        val input = decoder.beginStructure(descriptor)
        var readFields = 0
        var channelId: String? = null
        var title: String? = null
        // These zero placeholders never reach the result: a missing timestamp leaves its bit
        // clear, and the mask check throws first.
        var startTimestamp: Long = 0
        var stopTimestamp: Long = 0
        var readAll = true

        while (readAll) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    channelId = input.decodeStringElement(descriptor, 0)
                    readFields = readFields or (1 shl 0)
                }
                1 -> {
                    title = input.decodeStringElement(descriptor, 1)
                    readFields = readFields or (1 shl 1)
                }
                2 -> {
                    startTimestamp = input.decodeLongElement(descriptor, 2)
                    readFields = readFields or (1 shl 2)
                }
                3 -> {
                    stopTimestamp = input.decodeLongElement(descriptor, 3)
                    readFields = readFields or (1 shl 3)
                }
                // An index other than 0 to 3 or DECODE_DONE aborts decoding with a
                // SerializationException.
                CompositeDecoder.DECODE_DONE -> {
                    readAll = false
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }

        input.endStructure(descriptor)
        // All four elements are required
        if ((readFields and 0xf) != 0xf) {
            // Example: input with no stop_timestamp gives readFields 0b0111 = 7; 7 and 0xf = 7,
            // not 15, so decoding fails with a MissingFieldException.
            throwMissingFieldException(readFields, 0xf, descriptor)
        }
        // channelId and title are asserted non-null because the mask check guarantees bits 0 and 1
        // are set.
        return RemoteEpgEntryData(
            channelId = channelId!!,
            title = title!!,
            startTimestamp = startTimestamp,
            stopTimestamp = stopTimestamp,
        )
    }

    /**
     * Order matches the element indices: two strings, then two longs.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), Long.serializer(), Long.serializer())
}
