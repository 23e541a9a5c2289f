/*
 * Downloads a release's APK over HTTP into a cache folder and returns the file, reporting progress
 * through a callback after every chunk. It blocks the calling thread, so InstallContinuation runs
 * it on the IO dispatcher, and every failure surfaces as a thrown exception.
 */
package app.update

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

internal class DownloadContinuation(
    private val manager: UpdateManager,
    private val update: AppUpdate,
    private val progressCallback: (Float) -> Unit,
) {
    fun run(): File {
        val dir = File(manager.context.cacheDir, "apk_updates").apply { mkdirs() }
        // Deletes every earlier download first, so at most one APK stays cached. If the folder
        // can't be listed, listFiles returns null and nothing is deleted.
        dir.listFiles()?.forEach { it.delete() }
        val out = File(dir, "lovercast-mobile-${update.versionCode}.apk")

        val conn = (URL(update.url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15_000; readTimeout = 30_000
        }
        try {
            // Reading responseCode sends the request, so any non-2xx status throws before the
            // output file is opened.
            if (conn.responseCode !in 200..299) throw IllegalStateException("HTTP ${conn.responseCode} al descargar la actualización")
            // This is -1 when the server sends no length, which turns off both the fraction and
            // the final size check.
            val total = conn.contentLengthLong

            conn.inputStream.use { input ->
                FileOutputStream(out).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var read: Int
                    var downloaded = 0L
                    // The loop ends when read returns -1 at end of stream.
                    while (input.read(buffer).also { read = it } >= 0) {
                        output.write(buffer, 0, read)
                        downloaded += read
                        // For example, 16 MiB of 32 MiB reports 0.5; when the total is unknown,
                        // every chunk reports -1f.
                        progressCallback(if (total > 0) downloaded.toFloat() / total else -1f)
                    }
                }
            }
            // Corrupción/truncado guard.
            if (total > 0 && out.length() != total) throw IllegalStateException("Descarga incompleta")
        } finally {
            // Runs on success and failure alike; a partial file left behind is removed by the next
            // call's cleanup.
            conn.disconnect()
        }
        return out
    }
}
