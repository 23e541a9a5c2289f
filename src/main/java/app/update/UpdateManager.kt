/*
 * Supplies the update code with its context, manifest fetcher and private preferences, and opens
 * the system installer for a downloaded APK.
 */
package app.update

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.remote.ManifestFetcher
import java.io.File

class UpdateManager(
    internal val context: Context,
    internal val service: ManifestFetcher,
) {
    internal val preferences = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)

    internal fun installApk(apk: File) {
        // getUriForFile throws unless a FileProvider with this authority is declared and its paths
        // cover the file.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apk)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
