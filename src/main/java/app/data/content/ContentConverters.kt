/*
 * Supplies the converter factory list, which here holds a single JsonConverterFactory.
 */
package app.data.content

import json.JsonConverterFactory

internal object ContentConverters {
    val converters: List<JsonConverterFactory> = listOf(JsonConverterFactory())
}
