/*
 * Holds one offered release: version code and name, download URL and release notes.
 */
package app.update

data class AppUpdate(
    val versionCode: Int,
    val versionName: String,
    val url: String,
    val notes: String,
)
