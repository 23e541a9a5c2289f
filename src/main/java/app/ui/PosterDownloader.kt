/*
 * Downloads an image URL into a shared_posters folder in the app cache and returns a FileProvider
 * content uri for the written file.
 */
package app.ui

import android.content.Context
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL

// caches the poster and returns a shareable content uri, or null when anything fails
suspend fun CoroutineScope.PosterDownloader(url: String, context: Context): Any? {
    if (url.isBlank()) return null
    return try {
        val cacheDir: File = File(context.getCacheDir(), "shared_posters").apply { mkdirs() }
        // The name comes from the url's hash, so fetching the same url again overwrites the same
        // file.
        val file: File = File(cacheDir, "poster_${url.hashCode()}.jpg")

        val inputStream: InputStream = URL(url).openConnection().apply {
            // Connect and read each give up after 8000 ms.
            connectTimeout = 8000
            readTimeout = 8000
        }.getInputStream()

        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }

        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    } catch (e: Throwable) {
        null
    }
}
