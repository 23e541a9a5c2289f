/*
 * Serializer for RemoteEpisodeProgressData where only episode_id is required. serialize omits
 * progress_ms and duration_ms when they are zero, and manually_completed when it is false, unless
 * the encoder asks for defaults. deserialize keeps those same zero and false values when a key is
 * missing, so an omitted element reads back as what was written. Elements may arrive in any order,
 * and each seen index sets a bit in readFields.
 */
package app.remote

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RemoteEpisodeProgressDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<RemoteEpisodeProgressData> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor("com.galvimex.radiovision.data.remote.RemoteEpisodeProgressData") {
            element("episode_id", String.serializer().descriptor)
            // Elements 1 to 3 are optional in the descriptor; only episode_id is required.
            element("progress_ms", Long.serializer().descriptor, isOptional = true)
            element("duration_ms", Long.serializer().descriptor, isOptional = true)
            element("manually_completed", Boolean.serializer().descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: RemoteEpisodeProgressData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.episodeId)
        // Example: progressMs 0 is not written, while 90000 is.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.progressMs != 0L) {
            output.encodeLongElement(descriptor, 1, value.progressMs)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.durationMs != 0L) {
            output.encodeLongElement(descriptor, 2, value.durationMs)
        }
        // Only true is written by default, since an absent key decodes as false.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.manuallyCompleted) {
            output.encodeBooleanElement(descriptor, 3, value.manuallyCompleted)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RemoteEpisodeProgressData {
        val input = decoder.beginStructure(descriptor)
        var readFields = 0
        var episodeId: String? = null
        // These starting values double as the defaults: unlike the entitlement serializer, no bit
        // check picks a fallback, so a missing key simply leaves them unchanged.
        var progressMs: Long = 0
        var durationMs: Long = 0
        var manuallyCompleted = false
        var readAll = true

        while (readAll) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    episodeId = input.decodeStringElement(descriptor, 0)
                    readFields = readFields or (1 shl 0)
                }
                1 -> {
                    progressMs = input.decodeLongElement(descriptor, 1)
                    readFields = readFields or (1 shl 1)
                }
                2 -> {
                    durationMs = input.decodeLongElement(descriptor, 2)
                    readFields = readFields or (1 shl 2)
                }
                3 -> {
                    manuallyCompleted = input.decodeBooleanElement(descriptor, 3)
                    readFields = readFields or (1 shl 3)
                }
                // Indices other than 0 to 3 or DECODE_DONE abort decoding with a
                // SerializationException.
                CompositeDecoder.DECODE_DONE -> {
                    readAll = false
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }

        input.endStructure(descriptor)
        // episode_id is required
        if ((readFields and 1) != 1) {
            // Example: input with only progress_ms and duration_ms gives readFields 0b110 = 6; 6
            // and 1 = 0, so decoding fails.
            throwMissingFieldException(readFields, 1, descriptor)
        }
        // episodeId is asserted non-null because bit 0 was checked above.
        return RemoteEpisodeProgressData(
            episodeId = episodeId!!,
            progressMs = progressMs,
            durationMs = durationMs,
            manuallyCompleted = manuallyCompleted,
        )
    }

    /**
     * Array order follows the indices: a string, two longs, then a boolean.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(String.serializer(), Long.serializer(), Long.serializer(), Boolean.serializer())
}
