/*
 * Reads and writes a category as two optional string keys, category_id and category_name, each
 * starting as an empty string. Keys may arrive in any order; a missing one keeps its empty string,
 * and on output a field equal to "" is skipped unless the format asks for defaults.
 */
package data.remote.dto

import kotlinx.serialization.builtins.serializer

/**
 * Serializer for [XtreamVodCategoryDto].
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object XtreamVodCategoryDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<XtreamVodCategoryDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.galvimex.radiovision.data.remote.dto.XtreamVodCategoryDto", this, 2).apply {
            // Both flags are true, so an empty object decodes without error.
            addElement("category_id", true)
            addElement("category_name", true)
        }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): XtreamVodCategoryDto {
        val clsDesc = descriptor
        val reader = decoder.beginStructure(clsDesc)
        // Starting values stand in for absent keys; {"category_name":"Films"} yields ("",
        // "Films").
        var param0 = ""
        var param1 = ""
        while (true) {
            val idx = reader.decodeElementIndex(clsDesc)
            if (idx == -1) break
            when (idx) {
                // A repeated key overwrites the earlier value.
                0 -> { param0 = reader.decodeStringElement(clsDesc, 0) }
                1 -> { param1 = reader.decodeStringElement(clsDesc, 1) }
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        reader.endStructure(clsDesc)
        // Argument order must match indices 0 and 1.
        return XtreamVodCategoryDto(param0, param1)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: XtreamVodCategoryDto) {
        val clsOutput = encoder.beginStructure(descriptor)
        // A category with an empty id and a set name writes only category_name under default
        // settings.
        if (clsOutput.shouldEncodeElementDefault(descriptor, 0) || value.categoryId != "") { clsOutput.encodeStringElement(descriptor, 0, value.categoryId) }
        if (clsOutput.shouldEncodeElementDefault(descriptor, 1) || value.categoryName != "") { clsOutput.encodeStringElement(descriptor, 1, value.categoryName) }
        clsOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Both entries are plain strings in descriptor index order.
        return arrayOf(String.serializer(), String.serializer())
    }

}
