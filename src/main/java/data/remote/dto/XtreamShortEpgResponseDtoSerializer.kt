/*
 * Reads and writes a short EPG response as a one-key structure holding a list of entries, each
 * handled by XtreamShortEpgItemDtoSerializer. deserialize gathers the list while the decoder
 * yields keys and returns an empty list if "epg_listings" never appeared. serialize omits an empty
 * list unless the format requests defaults.
 */
package data.remote.dto

/**
 * Serializer for [XtreamShortEpgResponseDto].
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object XtreamShortEpgResponseDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<XtreamShortEpgResponseDto> {
    /**
     * The count 1 must match the single element added, and true lets input omit "epg_listings".
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.galvimex.radiovision.data.remote.dto.XtreamShortEpgResponseDto", this, 1).apply {
            addElement("epg_listings", true)
        }

    // Serializer of the "epg_listings" list
    private val childSerializerArray: Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(kotlinx.serialization.builtins.ListSerializer(XtreamShortEpgItemDtoSerializer))

    /**
     * null marks "not seen yet": {} leaves param0 null and produces an empty listing.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): XtreamShortEpgResponseDto {
        val clsDesc = descriptor
        val childSerializers = childSerializerArray
        val reader = decoder.beginStructure(clsDesc)
        var param0: List<XtreamShortEpgItemDto>? = null
        while (true) {
            val idx = reader.decodeElementIndex(clsDesc)
            // -1 tells the loop that the decoder has no more keys.
            if (idx == -1) break
            when (idx) {
                // The list read so far is passed as the previous value, so a repeated key is
                // decoded against it.
                0 -> { param0 = reader.decodeSerializableElement(clsDesc, 0, childSerializers[0], param0) as List<XtreamShortEpgItemDto> }
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        reader.endStructure(clsDesc)
        // An empty object and an explicit empty array both end as an empty list here.
        return XtreamShortEpgResponseDto(param0 ?: emptyList<XtreamShortEpgItemDto>())
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: XtreamShortEpgResponseDto) {
        val childSerializers = childSerializerArray
        val clsOutput = encoder.beginStructure(descriptor)
        // epg_listings = [] writes {} under default settings; any non-empty list is written.
        if (clsOutput.shouldEncodeElementDefault(descriptor, 0) || value.epgListings != emptyList<XtreamShortEpgItemDto>()) { clsOutput.encodeSerializableElement(descriptor, 0, childSerializers[0] as kotlinx.serialization.KSerializer<List<XtreamShortEpgItemDto>>, value.epgListings) }
        clsOutput.endStructure(descriptor)
    }

    /**
     * Builds a new array each call, keeping childSerializerArray private.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(childSerializerArray[0])
    }

}
