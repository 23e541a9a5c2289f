/*
 * Reads and writes a programme-guide entry as a seven-key structure of five strings and two longs,
 * all optional. deserialize starts each field at its declared default and overwrites only the keys
 * present, so no presence bitmask is needed. serialize writes a field only when it differs from
 * that default or the format asks for defaults.
 */
package data.remote.dto

import kotlinx.serialization.builtins.serializer

/**
 * Serializer for [XtreamShortEpgItemDto].
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object XtreamShortEpgItemDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<XtreamShortEpgItemDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.galvimex.radiovision.data.remote.dto.XtreamShortEpgItemDto", this, 7).apply {
            // Every element is marked optional, so an empty object decodes to all defaults.
            addElement("id", true)
            addElement("title", true)
            addElement("channel_id", true)
            // Both timestamps are read as Long, so values beyond the Int range still fit.
            addElement("start_timestamp", true)
            addElement("stop_timestamp", true)
            addElement("start", true)
            addElement("end", true)
        }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): XtreamShortEpgItemDto {
        val clsDesc = descriptor
        val reader = decoder.beginStructure(clsDesc)
        // These starting values must equal the data class defaults, or an absent key would decode
        // differently from a constructor call that omits it.
        var param0 = ""
        var param1 = ""
        var param2 = ""
        var param3 = 0L
        var param4 = 0L
        var param5 = ""
        var param6 = ""
        while (true) {
            val idx = reader.decodeElementIndex(clsDesc)
            if (idx == -1) break
            when (idx) {
                // A repeated key overwrites the earlier value.
                0 -> { param0 = reader.decodeStringElement(clsDesc, 0) }
                1 -> { param1 = reader.decodeStringElement(clsDesc, 1) }
                2 -> { param2 = reader.decodeStringElement(clsDesc, 2) }
                3 -> { param3 = reader.decodeLongElement(clsDesc, 3) }
                4 -> { param4 = reader.decodeLongElement(clsDesc, 4) }
                5 -> { param5 = reader.decodeStringElement(clsDesc, 5) }
                6 -> { param6 = reader.decodeStringElement(clsDesc, 6) }
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        reader.endStructure(clsDesc)
        // Arguments follow descriptor order: {"title":"News","start_timestamp":100} yields ("",
        // "News", "", 100, 0, "", "").
        return XtreamShortEpgItemDto(param0, param1, param2, param3, param4, param5, param6)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: XtreamShortEpgItemDto) {
        val clsOutput = encoder.beginStructure(descriptor)
        // Each check compares against the declared default, so an item with only title set writes
        // just title under default settings.
        if (clsOutput.shouldEncodeElementDefault(descriptor, 0) || value.id != "") { clsOutput.encodeStringElement(descriptor, 0, value.id) }
        if (clsOutput.shouldEncodeElementDefault(descriptor, 1) || value.title != "") { clsOutput.encodeStringElement(descriptor, 1, value.title) }
        if (clsOutput.shouldEncodeElementDefault(descriptor, 2) || value.channelId != "") { clsOutput.encodeStringElement(descriptor, 2, value.channelId) }
        // A timestamp of 0 counts as the default and is left out unless defaults are encoded.
        if (clsOutput.shouldEncodeElementDefault(descriptor, 3) || value.startTimestamp != 0L) { clsOutput.encodeLongElement(descriptor, 3, value.startTimestamp) }
        if (clsOutput.shouldEncodeElementDefault(descriptor, 4) || value.stopTimestamp != 0L) { clsOutput.encodeLongElement(descriptor, 4, value.stopTimestamp) }
        if (clsOutput.shouldEncodeElementDefault(descriptor, 5) || value.start != "") { clsOutput.encodeStringElement(descriptor, 5, value.start) }
        if (clsOutput.shouldEncodeElementDefault(descriptor, 6) || value.end != "") { clsOutput.encodeStringElement(descriptor, 6, value.end) }
        clsOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Order must match indices 0 to 6, with Long at 3 and 4 for the timestamps.
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), Long.serializer(), Long.serializer(), String.serializer(), String.serializer())
    }

}
