/*
 * Wraps the generated SaveProgressAction serializer so it can handle a nullable value, with a
 * lenient read path only when the decoder is JSON; encoding writes null or delegates.
 */
package app.remote

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

object NullableMovieDataSerializer : KSerializer<SaveProgressAction?> {
    val movieSerializer = SaveProgressAction.serializer()
    override val descriptor: SerialDescriptor = movieSerializer.descriptor

    override fun deserialize(decoder: Decoder): SaveProgressAction? {
        // Other formats get no null fallback: the wrapped serializer reads the value directly.
        val jsonDecoder = decoder as? JsonDecoder ?: return movieSerializer.deserialize(decoder)
        // In JSON, anything other than an object decodes to null
        return (jsonDecoder.decodeJsonElement() as? JsonObject)?.let {
            // Decoding goes through the decoder's own Json instance, so its configuration applies
            // to the object.
            jsonDecoder.json.decodeFromJsonElement(movieSerializer, it)
        }
    }

    override fun serialize(encoder: Encoder, value: SaveProgressAction?) {
        if (value == null) encoder.encodeNull()
        else movieSerializer.serialize(encoder, value)
    }

}
