/*
 * Serializes RemoteMovieProgressData under the keys movie_id, progress_ms, duration_ms and
 * manually_completed, of which only movie_id is required. Decoding tracks present keys in a bit
 * mask and falls back to 0L, 0L and false for the rest. Encoding drops values equal to those
 * defaults unless the encoder asks for defaults, so an omitted key reads back as the same value.
 * Descriptor indexes, when branches, encode calls and childSerializers share one order.
 */
package app.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RemoteMovieProgressDataSerializer : GeneratedSerializer<RemoteMovieProgressData> {
    /**
     * Only movie_id is marked non-optional, which matches the required mask 0x1 checked after
     * decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.galvimex.radiovision.data.remote.RemoteMovieProgressData", this, 4).apply {
            addElement("movie_id", false)
            addElement("progress_ms", true)
            addElement("duration_ms", true)
            addElement("manually_completed", true)
        }

    /**
     * Reads keys in any order until decodeElementIndex returns -1; an unexpected index throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): RemoteMovieProgressData {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var movieId: String? = null
        // The primitives start at their defaults, so an absent key yields 0L or false whether or
        // not the mask is consulted.
        var progressMs = 0L
        var durationMs = 0L
        var manuallyCompleted = false
        var keepGoing = true
        // Bit mask of the fields present in the input
        var seen0 = 0
        while (keepGoing) {
            // Example: {"movie_id":"m1","progress_ms":5000} sets bits 0x1 and 0x2, giving seen0 =
            // 0x3; duration_ms falls back to 0L and manually_completed to false.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> keepGoing = false
                0 -> {
                    movieId = input.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 0x1
                }

                1 -> {
                    progressMs = input.decodeLongElement(descriptor, 1)
                    seen0 = seen0 or 0x2
                }

                2 -> {
                    durationMs = input.decodeLongElement(descriptor, 2)
                    seen0 = seen0 or 0x4
                }

                3 -> {
                    manuallyCompleted = input.decodeBooleanElement(descriptor, 3)
                    seen0 = seen0 or 0x8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // movie_id is required
        if ((seen0 and 0x1) != 0x1) throwMissingFieldException(seen0, 0x1, descriptor)
        // The !! on movieId holds because the check above throws whenever bit 0x1 is clear.
        return RemoteMovieProgressData(
            movieId = movieId!!,
            progressMs = if ((seen0 and 0x2) == 0) 0L else progressMs,
            durationMs = if ((seen0 and 0x4) == 0) 0L else durationMs,
            manuallyCompleted = if ((seen0 and 0x8) == 0) false else manuallyCompleted
        )
    }

    /**
     * movie_id is always written; a zero progress, a zero duration or a false flag is left out
     * unless defaults are requested.
     */
    override fun serialize(encoder: Encoder, value: RemoteMovieProgressData) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.movieId)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.progressMs != 0L) {
            output.encodeLongElement(descriptor, 1, value.progressMs)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.durationMs != 0L) {
            output.encodeLongElement(descriptor, 2, value.durationMs)
        }
        // The flag itself is the condition, so when defaults are off only a true value is written.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.manuallyCompleted) {
            output.encodeBooleanElement(descriptor, 3, value.manuallyCompleted)
        }
        output.endStructure(descriptor)
    }

    /**
     * Order matches the descriptor: the movie_id string, two longs, then the boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, LongSerializer, LongSerializer, BooleanSerializer)
}
