/*
 * Converts RemoteUserPreferences to and from any kotlinx.serialization format by hand, over 22
 * elements whose order the descriptor fixes. The descriptor, deserialize, serialize and
 * childSerializers all share that index order: element i has name i in the descriptor, bit 1 shl i
 * in the presence mask, slot i in the child serializer array and branch i in each method. Decoding
 * collects values into locals and a bit mask, then hands both to the constructor. Encoding always
 * writes user_id and skips any other element that holds its empty value, unless the format asks
 * for defaults. Adding or moving a field means editing all four places in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object RemoteUserPreferencesSerializer : GeneratedSerializer<RemoteUserPreferences> {
    /**
     * The descriptor has room for 22 elements and receives this object, which ties it to this
     * serializer's childSerializers, so that array and the addElement calls below must list
     * elements in the same order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.galvimex.radiovision.data.remote.RemoteUserPreferences", this, 22).apply {
            // Only user_id is added with isOptional false, so it is the one element a format
            // treats as required; the other 21 are optional and may be absent from input.
            addElement("user_id", false)
            addElement("iptv_provider", true)
            addElement("channel_favorites", true)
            addElement("movie_favorites", true)
            addElement("series_favorites", true)
            addElement("live_hidden_ids", true)
            addElement("vod_hidden_ids", true)
            addElement("series_hidden_ids", true)
            addElement("live_category_order", true)
            addElement("vod_category_order", true)
            addElement("series_category_order", true)
            addElement("hidden_channel_ids", true)
            addElement("channel_order", true)
            addElement("watch_progress", true)
            addElement("watched_movies", true)
            addElement("watched_series", true)
            addElement("episode_progress", true)
            addElement("movie_progress", true)
            addElement("series_completed", true)
            addElement("epg_schedules", true)
            addElement("search_history", true)
            addElement("player_settings", true)
        }

    override fun deserialize(decoder: Decoder): RemoteUserPreferences {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Element serializers come from the class's own childSerializers by index; slots 1, 13 and
        // 21 are not read from this array but from each nested type's serializer().
        val cs = RemoteUserPreferences.childSerializers()
        // One bit per element index that was present in the input
        var bits = 0

        // Every local starts null, so an element missing from input reaches the constructor as
        // null with its bit clear; for example, input holding only user_id and player_settings
        // ends with bits = 0x1 or 0x200000 = 0x200001.
        var userId: String? = null
        var iptvProvider: RemoteProviderData? = null
        var channelFavorites: List<RemoteChannelData>? = null
        var movieFavorites: List<RemoteMovieData>? = null
        var seriesFavorites: List<RemoteSeriesData>? = null
        var liveHiddenIds: List<String>? = null
        var vodHiddenIds: List<String>? = null
        var seriesHiddenIds: List<String>? = null
        var liveCategoryOrder: List<String>? = null
        var vodCategoryOrder: List<String>? = null
        var seriesCategoryOrder: List<String>? = null
        var hiddenChannelIds: List<String>? = null
        var channelOrder: Map<String, List<String>>? = null
        var watchProgress: RemoteWatchProgressSnapshot? = null
        var watchedMovies: List<RemoteMovieData>? = null
        var watchedSeries: List<RemoteSeriesData>? = null
        var episodeProgress: List<RemoteEpisodeProgressData>? = null
        var movieProgress: List<RemoteMovieProgressData>? = null
        var seriesCompleted: List<String>? = null
        var epgSchedules: List<RemoteEpgScheduleData>? = null
        var searchHistory: List<String>? = null
        var playerSettings: RemotePlayerSettingsData? = null

        // A format may hand back elements in any order, so the loop asks for the next index until
        // decodeElementIndex returns -1, the end of the structure.
        while (true) {
            // Any index outside 0..21 other than -1, including a format's code for an unknown key,
            // stops decoding with UnknownFieldException carrying that index.
            when (val idx = input.decodeElementIndex(desc)) {
                -1 -> break
                // user_id is read with decodeStringElement and has no null case, unlike the
                // nullable branches below.
                0 -> { userId = input.decodeStringElement(desc, 0); bits = bits or 0x1 }
                // Each branch passes the current local as the previous value, so if a key appears
                // twice the second decode receives the first result; the bit is set on every
                // visit.
                1 -> { iptvProvider = input.decodeNullableSerializableElement(desc, 1, RemoteProviderData.serializer(), iptvProvider); bits = bits or 0x2 }
                2 -> { channelFavorites = input.decodeNullableSerializableElement(desc, 2, cs[2], channelFavorites); bits = bits or 0x4 }
                3 -> { movieFavorites = input.decodeNullableSerializableElement(desc, 3, cs[3], movieFavorites); bits = bits or 0x8 }
                4 -> { seriesFavorites = input.decodeNullableSerializableElement(desc, 4, cs[4], seriesFavorites); bits = bits or 0x10 }
                // Elements 5 to 12 are decoded without a nullable wrapper, matching their
                // non-nullable entries in childSerializers.
                5 -> { liveHiddenIds = input.decodeSerializableElement(desc, 5, cs[5], liveHiddenIds); bits = bits or 0x20 }
                6 -> { vodHiddenIds = input.decodeSerializableElement(desc, 6, cs[6], vodHiddenIds); bits = bits or 0x40 }
                7 -> { seriesHiddenIds = input.decodeSerializableElement(desc, 7, cs[7], seriesHiddenIds); bits = bits or 0x80 }
                8 -> { liveCategoryOrder = input.decodeSerializableElement(desc, 8, cs[8], liveCategoryOrder); bits = bits or 0x100 }
                9 -> { vodCategoryOrder = input.decodeSerializableElement(desc, 9, cs[9], vodCategoryOrder); bits = bits or 0x200 }
                10 -> { seriesCategoryOrder = input.decodeSerializableElement(desc, 10, cs[10], seriesCategoryOrder); bits = bits or 0x400 }
                11 -> { hiddenChannelIds = input.decodeSerializableElement(desc, 11, cs[11], hiddenChannelIds); bits = bits or 0x800 }
                12 -> { channelOrder = input.decodeSerializableElement(desc, 12, cs[12], channelOrder); bits = bits or 0x1000 }
                13 -> { watchProgress = input.decodeNullableSerializableElement(desc, 13, RemoteWatchProgressSnapshot.serializer(), watchProgress); bits = bits or 0x2000 }
                14 -> { watchedMovies = input.decodeNullableSerializableElement(desc, 14, cs[14], watchedMovies); bits = bits or 0x4000 }
                15 -> { watchedSeries = input.decodeNullableSerializableElement(desc, 15, cs[15], watchedSeries); bits = bits or 0x8000 }
                16 -> { episodeProgress = input.decodeNullableSerializableElement(desc, 16, cs[16], episodeProgress); bits = bits or 0x10000 }
                17 -> { movieProgress = input.decodeNullableSerializableElement(desc, 17, cs[17], movieProgress); bits = bits or 0x20000 }
                18 -> { seriesCompleted = input.decodeNullableSerializableElement(desc, 18, cs[18], seriesCompleted); bits = bits or 0x40000 }
                19 -> { epgSchedules = input.decodeNullableSerializableElement(desc, 19, cs[19], epgSchedules); bits = bits or 0x80000 }
                20 -> { searchHistory = input.decodeNullableSerializableElement(desc, 20, cs[20], searchHistory); bits = bits or 0x100000 }
                21 -> { playerSettings = input.decodeNullableSerializableElement(desc, 21, RemotePlayerSettingsData.serializer(), playerSettings); bits = bits or 0x200000 }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is closed only after the loop has consumed every element and before the
        // object is built.
        input.endStructure(desc)
        // The mask goes first, followed by all 22 values in descriptor order; a swapped argument
        // would put a value in the wrong field without a type error wherever the types match, as
        // with the many List<String> slots.
        return RemoteUserPreferences(
            bits, userId, iptvProvider, channelFavorites, movieFavorites, seriesFavorites,
            liveHiddenIds, vodHiddenIds, seriesHiddenIds,
            liveCategoryOrder, vodCategoryOrder, seriesCategoryOrder,
            hiddenChannelIds, channelOrder, watchProgress,
            watchedMovies, watchedSeries, episodeProgress, movieProgress, seriesCompleted,
            epgSchedules, searchHistory, playerSettings
        )
    }

    /**
     * Writes elements in index order 0 to 21; an element is emitted when
     * shouldEncodeElementDefault returns true for it or when its value differs from the empty
     * value it is checked against.
     */
    override fun serialize(encoder: Encoder, value: RemoteUserPreferences) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // One empty list is the comparison value for elements 5 to 11; the check uses list
        // equality, so any empty list counts as equal and is skipped, while listOf("a") is
        // written.
        val empty = emptyList<String>()

        // user_id is written unconditionally because it is the one required element.
        output.encodeStringElement(desc, 0, value.userId)
        // Nullable elements 1 to 4 and 13 to 21 are dropped when null by default; when the format
        // encodes defaults, a null is still written through the nullable serializer.
        if (output.shouldEncodeElementDefault(desc, 1) || value.iptvProvider != null)
            output.encodeNullableSerializableElement(desc, 1, RemoteProviderData.serializer(), value.iptvProvider)

        val cs = RemoteUserPreferences.childSerializers()
        if (output.shouldEncodeElementDefault(desc, 2) || value.channelFavorites != null)
            output.encodeNullableSerializableElement(desc, 2, cs[2], value.channelFavorites)
        if (output.shouldEncodeElementDefault(desc, 3) || value.movieFavorites != null)
            output.encodeNullableSerializableElement(desc, 3, cs[3], value.movieFavorites)
        if (output.shouldEncodeElementDefault(desc, 4) || value.seriesFavorites != null)
            output.encodeNullableSerializableElement(desc, 4, cs[4], value.seriesFavorites)
        if (output.shouldEncodeElementDefault(desc, 5) || value.liveHiddenIds != empty)
            output.encodeSerializableElement(desc, 5, cs[5], value.liveHiddenIds)
        if (output.shouldEncodeElementDefault(desc, 6) || value.vodHiddenIds != empty)
            output.encodeSerializableElement(desc, 6, cs[6], value.vodHiddenIds)
        if (output.shouldEncodeElementDefault(desc, 7) || value.seriesHiddenIds != empty)
            output.encodeSerializableElement(desc, 7, cs[7], value.seriesHiddenIds)
        if (output.shouldEncodeElementDefault(desc, 8) || value.liveCategoryOrder != empty)
            output.encodeSerializableElement(desc, 8, cs[8], value.liveCategoryOrder)
        if (output.shouldEncodeElementDefault(desc, 9) || value.vodCategoryOrder != empty)
            output.encodeSerializableElement(desc, 9, cs[9], value.vodCategoryOrder)
        if (output.shouldEncodeElementDefault(desc, 10) || value.seriesCategoryOrder != empty)
            output.encodeSerializableElement(desc, 10, cs[10], value.seriesCategoryOrder)
        if (output.shouldEncodeElementDefault(desc, 11) || value.hiddenChannelIds != empty)
            output.encodeSerializableElement(desc, 11, cs[11], value.hiddenChannelIds)
        // channel_order is compared against an empty map the same way, so a map with no keys is
        // left out by default.
        if (output.shouldEncodeElementDefault(desc, 12) || value.channelOrder != emptyMap<String, List<String>>())
            output.encodeSerializableElement(desc, 12, cs[12], value.channelOrder)
        if (output.shouldEncodeElementDefault(desc, 13) || value.watchProgress != null)
            output.encodeNullableSerializableElement(desc, 13, RemoteWatchProgressSnapshot.serializer(), value.watchProgress)
        if (output.shouldEncodeElementDefault(desc, 14) || value.watchedMovies != null)
            output.encodeNullableSerializableElement(desc, 14, cs[14], value.watchedMovies)
        if (output.shouldEncodeElementDefault(desc, 15) || value.watchedSeries != null)
            output.encodeNullableSerializableElement(desc, 15, cs[15], value.watchedSeries)
        if (output.shouldEncodeElementDefault(desc, 16) || value.episodeProgress != null)
            output.encodeNullableSerializableElement(desc, 16, cs[16], value.episodeProgress)
        if (output.shouldEncodeElementDefault(desc, 17) || value.movieProgress != null)
            output.encodeNullableSerializableElement(desc, 17, cs[17], value.movieProgress)
        if (output.shouldEncodeElementDefault(desc, 18) || value.seriesCompleted != null)
            output.encodeNullableSerializableElement(desc, 18, cs[18], value.seriesCompleted)
        if (output.shouldEncodeElementDefault(desc, 19) || value.epgSchedules != null)
            output.encodeNullableSerializableElement(desc, 19, cs[19], value.epgSchedules)
        if (output.shouldEncodeElementDefault(desc, 20) || value.searchHistory != null)
            output.encodeNullableSerializableElement(desc, 20, cs[20], value.searchHistory)
        if (output.shouldEncodeElementDefault(desc, 21) || value.playerSettings != null)
            output.encodeNullableSerializableElement(desc, 21, RemotePlayerSettingsData.serializer(), value.playerSettings)
        output.endStructure(desc)
    }

    /**
     * Returns element serializers in descriptor order; slots 1 to 4 and 13 to 21 are wrapped with
     * nullable to match the nullable decode and encode calls, while slots 0 and 5 to 12 stay
     * non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Reuses the class's own array by index so element types stay defined in one place; only
        // the string and the three nested object types are named here.
        val cs = RemoteUserPreferences.childSerializers()
        return arrayOf(
            StringSerializer,
            RemoteProviderData.serializer().nullable,
            cs[2].nullable,
            cs[3].nullable,
            cs[4].nullable,
            cs[5],
            cs[6],
            cs[7],
            cs[8],
            cs[9],
            cs[10],
            cs[11],
            cs[12],
            RemoteWatchProgressSnapshot.serializer().nullable,
            cs[14].nullable,
            cs[15].nullable,
            cs[16].nullable,
            cs[17].nullable,
            cs[18].nullable,
            cs[19].nullable,
            cs[20].nullable,
            RemotePlayerSettingsData.serializer().nullable
        )
    }
}
