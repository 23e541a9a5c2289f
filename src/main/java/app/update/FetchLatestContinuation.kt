/*
 * Turns the remote manifest's mobile entry into an AppUpdate. It returns null when there is no
 * manifest, no mobile entry, or no newer version.
 */
package app.update

internal class FetchLatestContinuation(private val manager: UpdateManager) {
    suspend fun run(): AppUpdate? {
        val m = manager.service.fetchManifest() ?: return null
        val e = m.mobile ?: return null
        // Only version codes above 17 are offered.
        if (e.versionCode <= 17) return null
        return AppUpdate(
            versionCode = e.versionCode,
            versionName = e.versionName,
            url = "${System.getProperty("lovercast.storage.url", "https://storage.example")}/storage/v1/object/public/apks/${e.apk}",
            notes = e.notes,
        )
    }
}
