/*
 * Reads and writes a recommended movie as a three-key structure, keeping a bitmask of which keys
 * appeared so that a missing "id" fails once the object ends. title and poster_path are nullable
 * strings, skipped on output when null unless the format asks for defaults, while id is written
 * every time.
 */
package data.remote.dto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Serializer for [TmdbRecommendedMovieDto]; "id" is required.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object TmdbRecommendedMovieDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<TmdbRecommendedMovieDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.galvimex.radiovision.data.remote.dto.TmdbRecommendedMovieDto", this, 3).apply {
            // false makes "id" required; the index order 0, 1, 2 here must match the when branches
            // and the constructor arguments.
            addElement("id", false)
            addElement("title", true)
            addElement("poster_path", true)
        }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): TmdbRecommendedMovieDto {
        val clsDesc = descriptor
        val reader = decoder.beginStructure(clsDesc)
        // 0 is only a placeholder; the set bitmask, not this value, decides whether id was read.
        var param0 = 0
        var param1: String? = null
        var param2: String? = null
        // Bit 0 marks id, bit 1 title, bit 2 poster_path.
        var set = 0
        while (true) {
            val idx = reader.decodeElementIndex(clsDesc)
            if (idx == -1) break
            when (idx) {
                0 -> { param0 = reader.decodeIntElement(clsDesc, 0); set = set or (1 shl 0) }
                // The bit is set even when the decoded value is null, so presence and value are
                // tracked apart.
                1 -> { param1 = reader.decodeNullableSerializableElement(clsDesc, 1, String.serializer(), param1); set = set or (1 shl 1) }
                2 -> { param2 = reader.decodeNullableSerializableElement(clsDesc, 2, String.serializer(), param2); set = set or (1 shl 2) }
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        reader.endStructure(clsDesc)
        // Only bit 0 is tested: {"title":"X"} gives set = 2, and 2 and 1 = 0, so it throws;
        // {"id":5} gives set = 1 and returns (5, null, null).
        if ((set and 1) != 1) {
            kotlinx.serialization.internal.throwMissingFieldException(set, 1, clsDesc)
        }
        return TmdbRecommendedMovieDto(param0, param1, param2)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: TmdbRecommendedMovieDto) {
        val clsOutput = encoder.beginStructure(descriptor)
        clsOutput.encodeIntElement(descriptor, 0, value.id)
        if (clsOutput.shouldEncodeElementDefault(descriptor, 1) || value.title != null) { clsOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title) }
        if (clsOutput.shouldEncodeElementDefault(descriptor, 2) || value.posterPath != null) { clsOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.posterPath) }
        clsOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Order must follow the descriptor indices: Int for id, then nullable strings for the
        // other two.
        return arrayOf(Int.serializer(), String.serializer().nullable, String.serializer().nullable)
    }

}
