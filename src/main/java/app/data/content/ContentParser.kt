/*
 * Converts a byte channel into an object and an object into an outgoing body, trying the
 * JsonConverter list first and falling back to the Json format itself. The init block adds one
 * JsonConverter built from format for each factory in ContentConverters. parse offers the channel
 * to each converter in turn, while serialize passes the list through DecodingCollector.
 */
package app.data.content

import body.ContentBody
import conversion.ConvertException
import helpers.LanguageHelper
import http.MediaType
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset
import json.JsonConverter
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import utils.MathUtils

internal class ContentParser(val format: Json) {

    val converters = ArrayList<JsonConverter>()

    init {
        for (factory in ContentConverters.converters) {
            val converter = JsonConverter(format)
            if (converter != null) {
                converters.add(converter)
            }
        }
    }

    /**
     * The flow is lazy, so converters are tried one by one, and the search stops at the first
     * value or once the channel is drained. A null found after the channel closes is returned as
     * null and is not decoded.
     */
    suspend fun parse(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? {
        val result = converters.asFlow()
            .map { it.deserialize(charset, typeInfo, content) }
            .firstOrNull { it != null || content.isClosedForRead }
        // Without an answer from the converters the format decodes the whole body
        if (!converters.isNotEmpty() || (result == null && !content.isClosedForRead)) {
            val serializer = LanguageHelper.serializerFor(format.serializersModule, typeInfo)
            val packet = content.readRemaining()
            try {
                return format.decodeFromString(serializer, packet.readText(charset))
            } catch (e: Throwable) {
                // Any decoding failure, not just a serialization error, becomes a ConvertException
                // that carries the original as its cause.
                throw ConvertException("Illegal input: ${e.message}", e)
            }
        }
        return result
    }

    suspend fun serialize(context: MediaType, charset: Charset, typeInfo: TypeInfo, value: Any?): Any {
        val fromConverters = flow<Any?> {
            converters.asFlow().collect(DecodingCollector(this, context, charset, typeInfo, value))
        }.firstOrNull { it != null }
        if (fromConverters != null) {
            return fromConverters
        }
        // When the static type has no serializer, one is taken from the runtime value instead.
        // Exceptions other than SerializationException propagate.
        val serializer = try {
            LanguageHelper.serializerFor(format.serializersModule, typeInfo)
        } catch (e: SerializationException) {
            LanguageHelper.serializerForValue(value, format.serializersModule)
        }
        val text = format.encodeToString(serializer, value)
        return ContentBody(text, MathUtils.withCharset(context, charset))
    }
}
