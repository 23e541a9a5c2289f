package app.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys follow the snake_case wire names, and userId is read from "user_id". Decoding fails if
 * that key is missing. Other missing keys use their defaults: nullable fields become null, so an
 * absent value can be told apart from an empty one. Hidden-id, category-order and channel-order
 * fields become empty instead, so absent and empty read the same.
 */
@Serializable
data class RemoteUserPreferences(
    @SerialName("user_id") val userId: String,
    @SerialName("iptv_provider") val iptvProvider: RemoteProviderData? = null,
    @SerialName("channel_favorites") val channelFavorites: List<RemoteChannelData>? = null,
    @SerialName("movie_favorites") val movieFavorites: List<RemoteMovieData>? = null,
    @SerialName("series_favorites") val seriesFavorites: List<RemoteSeriesData>? = null,
    @SerialName("live_hidden_ids") val liveHiddenIds: List<String> = emptyList(),
    @SerialName("vod_hidden_ids") val vodHiddenIds: List<String> = emptyList(),
    @SerialName("series_hidden_ids") val seriesHiddenIds: List<String> = emptyList(),
    @SerialName("live_category_order") val liveCategoryOrder: List<String> = emptyList(),
    @SerialName("vod_category_order") val vodCategoryOrder: List<String> = emptyList(),
    @SerialName("series_category_order") val seriesCategoryOrder: List<String> = emptyList(),
    @SerialName("hidden_channel_ids") val hiddenChannelIds: List<String> = emptyList(),
    @SerialName("channel_order") val channelOrder: Map<String, List<String>> = emptyMap(),
    @SerialName("watch_progress") val watchProgress: RemoteWatchProgressSnapshot? = null,
    @SerialName("watched_movies") val watchedMovies: List<RemoteMovieData>? = null,
    @SerialName("watched_series") val watchedSeries: List<RemoteSeriesData>? = null,
    @SerialName("episode_progress") val episodeProgress: List<RemoteEpisodeProgressData>? = null,
    @SerialName("movie_progress") val movieProgress: List<RemoteMovieProgressData>? = null,
    @SerialName("series_completed") val seriesCompleted: List<String>? = null,
    @SerialName("epg_schedules") val epgSchedules: List<RemoteEpgScheduleData>? = null,
    @SerialName("search_history") val searchHistory: List<String>? = null,
    @SerialName("player_settings") val playerSettings: RemotePlayerSettingsData? = null,
)
