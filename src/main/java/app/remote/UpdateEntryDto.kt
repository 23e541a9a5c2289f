package app.remote

import kotlinx.serialization.Serializable

/** One platform's entry of the update manifest `apks/version.json`. */
@Serializable
data class UpdateEntryDto(
    val versionCode: Int,
    val versionName: String,
    val apk: String,
    val notes: String = "",
)
