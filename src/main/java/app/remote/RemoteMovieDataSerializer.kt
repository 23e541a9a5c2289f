/*
 * Reads and writes RemoteMovieData field by field against a 12-element descriptor. The element
 * indexes 0 to 11 in the descriptor, the when branches in deserialize, the encode calls in
 * serialize and the childSerializers array all follow the same order and must change together.
 * Decoding records each present key as a bit in a mask, checks the required bits once the
 * structure ends, and substitutes empty strings for absent optional strings. Encoding skips values
 * equal to their defaults unless the encoder asks for defaults, so both directions agree on what a
 * missing key means.
 */
package app.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RemoteMovieDataSerializer : GeneratedSerializer<RemoteMovieData> {
    /**
     * The boolean marks an element optional; only id and name are false, matching bits 0 and 1 of
     * the required mask 0x3 checked in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.galvimex.radiovision.data.remote.RemoteMovieData", this, 12).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("category_id", true)
            addElement("poster_url", true)
            addElement("stream_url", true)
            addElement("rating", true)
            addElement("year", true)
            addElement("tmdb_rating", true)
            addElement("filmaffinity_id", true)
            addElement("filmaffinity_rating", true)
            addElement("filmaffinity_votes", true)
            addElement("overview", true)
        }

    /**
     * Loops on decodeElementIndex until it returns -1, so keys may arrive in any order; a repeated
     * key overwrites the earlier value, and an index outside 0..11 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): RemoteMovieData {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // Locals start null even for fields whose default is an empty string; the mask, not null,
        // tells whether a value was read.
        var id: String? = null
        var name: String? = null
        var categoryId: String? = null
        var posterUrl: String? = null
        var streamUrl: String? = null
        var rating: String? = null
        var year: String? = null
        var tmdbRating: Double? = null
        var filmaffinityId: String? = null
        var filmaffinityRating: Double? = null
        var filmaffinityVotes: Int? = null
        var overview: String? = null
        var keepGoing = true
        // Bit mask of the fields present in the input
        var seen0 = 0
        while (keepGoing) {
            // Bit n of seen0 is set when element n is read; for example, reading id and then year
            // gives 0x1 or 0x40 = 0x41.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> keepGoing = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen0 = seen0 or 0x1
                }

                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    seen0 = seen0 or 0x2
                }

                2 -> {
                    categoryId = input.decodeStringElement(descriptor, 2)
                    seen0 = seen0 or 0x4
                }

                3 -> {
                    posterUrl = input.decodeStringElement(descriptor, 3)
                    seen0 = seen0 or 0x8
                }

                4 -> {
                    streamUrl = input.decodeStringElement(descriptor, 4)
                    seen0 = seen0 or 0x10
                }

                5 -> {
                    rating = input.decodeStringElement(descriptor, 5)
                    seen0 = seen0 or 0x20
                }

                6 -> {
                    year = input.decodeStringElement(descriptor, 6)
                    seen0 = seen0 or 0x40
                }

                7 -> {
                    // An explicit JSON null yields null, which is also the result when the key is
                    // absent, so the two cases are not told apart.
                    tmdbRating = input.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer, tmdbRating)
                    seen0 = seen0 or 0x80
                }

                8 -> {
                    filmaffinityId = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, filmaffinityId)
                    seen0 = seen0 or 0x100
                }

                9 -> {
                    filmaffinityRating = input.decodeNullableSerializableElement(descriptor, 9, DoubleSerializer, filmaffinityRating)
                    seen0 = seen0 or 0x200
                }

                10 -> {
                    filmaffinityVotes = input.decodeNullableSerializableElement(descriptor, 10, IntSerializer, filmaffinityVotes)
                    seen0 = seen0 or 0x400
                }

                11 -> {
                    overview = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer, overview)
                    seen0 = seen0 or 0x800
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // id and name are required
        if ((seen0 and 0x3) != 0x3) throwMissingFieldException(seen0, 0x3, descriptor)
        // The !! after each if cannot fail, because a set bit means that string was decoded; the
        // nullable fields need no mask check since their default is already null.
        return RemoteMovieData(
            id = id!!,
            name = name!!,
            categoryId = (if ((seen0 and 0x4) == 0) "" else categoryId)!!,
            posterUrl = (if ((seen0 and 0x8) == 0) "" else posterUrl)!!,
            streamUrl = (if ((seen0 and 0x10) == 0) "" else streamUrl)!!,
            rating = (if ((seen0 and 0x20) == 0) "" else rating)!!,
            year = (if ((seen0 and 0x40) == 0) "" else year)!!,
            tmdbRating = tmdbRating,
            filmaffinityId = filmaffinityId,
            filmaffinityRating = filmaffinityRating,
            filmaffinityVotes = filmaffinityVotes,
            overview = overview
        )
    }

    /**
     * Always writes id and name, then each optional field only when it differs from its default or
     * shouldEncodeElementDefault returns true, which for JSON follows encodeDefaults.
     */
    override fun serialize(encoder: Encoder, value: RemoteMovieData) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        // These defaults must equal the ones in deserialize and RemoteMovieData: an omitted ""
        // categoryId reads back as "" through the mask.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.categoryId != "") {
            output.encodeStringElement(descriptor, 2, value.categoryId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.posterUrl != "") {
            output.encodeStringElement(descriptor, 3, value.posterUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.streamUrl != "") {
            output.encodeStringElement(descriptor, 4, value.streamUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.rating != "") {
            output.encodeStringElement(descriptor, 5, value.rating)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.year != "") {
            output.encodeStringElement(descriptor, 6, value.year)
        }
        // A null tmdbRating is skipped unless defaults are requested, in which case an explicit
        // null is written; either form decodes back to null.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.tmdbRating != null) {
            output.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer, value.tmdbRating)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.filmaffinityId != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.filmaffinityId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.filmaffinityRating != null) {
            output.encodeNullableSerializableElement(descriptor, 9, DoubleSerializer, value.filmaffinityRating)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.filmaffinityVotes != null) {
            output.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.filmaffinityVotes)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.overview != null) {
            output.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.overview)
        }
        output.endStructure(descriptor)
    }

    /**
     * The descriptor takes its element descriptors from this array because it was built with this
     * serializer, so entries follow the addElement order: seven plain strings, then nullable
     * tmdb_rating, filmaffinity_id, filmaffinity_rating, filmaffinity_votes and overview.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val child = StringSerializer
        val doubleChild = DoubleSerializer
        return arrayOf(
            child,
            child,
            child,
            child,
            child,
            child,
            child,
            doubleChild.nullable,
            child.nullable,
            doubleChild.nullable,
            IntSerializer.nullable,
            child.nullable
        )
    }
}
