/*
 * Maps each JsonConverter from the upstream flow either to null or to a WriterContent that streams
 * body through DecodingFlow. It emits the result downstream, where ContentParser.serialize keeps
 * the first non-null.
 */
package app.data.content

import body.WriterContent
import helpers.LanguageHelper
import http.MediaType
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset
import app.data.content.DecodingFlow
import json.JsonConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import reflection.extractKClassType
import utils.MathUtils

internal class DecodingCollector(
    private val downstream: FlowCollector<Any?>,
    private val requestContext: MediaType,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val body: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val converter = value as JsonConverter
        // The converter only takes Flow values written as UTF-8
        val next: Any? = when {
            charset != Charsets.UTF_8 -> null
            // Only the exact type Flow matches, so any other declared type yields null.
            typeInfo.type != Flow::class -> null
            else -> {
                val classType = typeInfo.extractKClassType()
                // The serializer is looked up in the converter's own serializers module.
                val serializer = LanguageHelper.serializerFor(converter.format.serializersModule, classType)
                WriterContent(
                    DecodingFlow(converter, body, serializer, charset, null),
                    MathUtils.withCharset(requestContext, charset)
                )
            }
        }
        // Null is emitted as well, so every converter yields one value downstream.
        downstream.emit(next)
    }
}
