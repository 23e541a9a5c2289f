/*
 * Reads and writes a recommendations response as a one-key structure whose only element,
 * "results", is a list handled by TmdbRecommendedMovieDtoSerializer. deserialize loops over keys
 * until the decoder reports the end, then falls back to an empty list if none was read. serialize
 * leaves out an empty list unless the format asks for defaults.
 */
package data.remote.dto

/**
 * Serializer for [TmdbRecommendationsResponseDto].
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object TmdbRecommendationsResponseDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<TmdbRecommendationsResponseDto> {
    /**
     * The count 1 must match the single addElement call, and the true flag marks "results"
     * optional so input without it is accepted.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.galvimex.radiovision.data.remote.dto.TmdbRecommendationsResponseDto", this, 1).apply {
            addElement("results", true)
        }

    // Serializer of the "results" list
    private val childSerializerArray: Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(kotlinx.serialization.builtins.ListSerializer(TmdbRecommendedMovieDtoSerializer))

    /**
     * Starts from null so the end can tell an absent key from a present one: {} leaves param0 null
     * and returns an empty list.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): TmdbRecommendationsResponseDto {
        val clsDesc = descriptor
        val childSerializers = childSerializerArray
        val reader = decoder.beginStructure(clsDesc)
        var param0: List<TmdbRecommendedMovieDto>? = null
        while (true) {
            val idx = reader.decodeElementIndex(clsDesc)
            // -1 is the decoder's signal that the object has no more keys.
            if (idx == -1) break
            when (idx) {
                // The earlier list is passed back as the previous value, so a repeated key is
                // decoded against it.
                0 -> { param0 = reader.decodeSerializableElement(clsDesc, 0, childSerializers[0], param0) as List<TmdbRecommendedMovieDto> }
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        // The object must be closed before the result is built, or the decoder is left
        // mid-structure.
        reader.endStructure(clsDesc)
        return TmdbRecommendationsResponseDto(param0 ?: emptyList<TmdbRecommendedMovieDto>())
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TmdbRecommendationsResponseDto) {
        val childSerializers = childSerializerArray
        val clsOutput = encoder.beginStructure(descriptor)
        // results = [] writes {} under default settings; a non-empty list is always written.
        if (clsOutput.shouldEncodeElementDefault(descriptor, 0) || value.results != emptyList<TmdbRecommendedMovieDto>()) { clsOutput.encodeSerializableElement(descriptor, 0, childSerializers[0] as kotlinx.serialization.KSerializer<List<TmdbRecommendedMovieDto>>, value.results) }
        clsOutput.endStructure(descriptor)
    }

    /**
     * Returns a new array on each call, so callers cannot alter childSerializerArray through it.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(childSerializerArray[0])
    }

}
