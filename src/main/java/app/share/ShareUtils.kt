/*
 * Builds Spanish recommendation messages for movies and series and sends them, with an optional
 * poster image, through the Android share chooser. The share functions assemble the text from the
 * title, an optional rating, an optional overview and a Filmaffinity link, then pass it to
 * shareText. shareText resolves the image on the IO dispatcher and then starts the chooser, so
 * callers must invoke it from a coroutine. The companion also holds a Compose downloads screen, a
 * Sentry message helper and rating formatting, and subclasses supply getLabel.
 */
package app.share


import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember


import java.net.URLEncoder


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.ui.PosterDownloader
import model2.Movie
import model2.Series

import ui.settings.DownloadsContent
import ui.settings.DownloadsTopBar

abstract class ShareUtils {

    companion object {

        @JvmStatic
        suspend fun shareMovie(context: Context, movie: Movie) {
            // Sections are joined with blank lines; the rating and overview sections are skipped
            // when absent, but the link is always appended last.
            val builder = StringBuilder()
            val title = movie.name
            builder.append("Te recomiendo la película:\n\n$title")
            // A positive numeric TMDB score wins over the stored rating string.
            val rating = formatRating(movie.tmdbRating, movie.rating)
            if (rating != null) {
                builder.append("\n\nPuntuación: $rating")
            }
            val overview = movie.overview?.takeUnless { it.isBlank() }
            if (overview != null) {
                builder.append("\n\n$overview")
            }
            val text = builder.append("\n\nFilmaffinity: " + buildFilmaffinityUrl(movie.filmaffinityId, title)).toString()

            shareText(
                context = context,
                title = movie.name,
                chooserTitle = "Compartir película",
                text = text,
                imageUrl = movie.posterUrl
            )
        }

        @JvmStatic
        suspend fun shareSeries(context: Context, series: Series) {
            val builder = StringBuilder()
            val title = series.name
            builder.append("Te recomiendo la serie:\n\n$title")
            // Series use their Filmaffinity score as the preferred numeric rating.
            val rating = formatRating(series.filmaffinityRating, series.rating)
            if (rating != null) {
                builder.append("\n\nPuntuación: $rating")
            }
            val overview = series.overview?.takeUnless { it.isBlank() }
            if (overview != null) {
                builder.append("\n\n$overview")
            }
            val text = builder.append("\n\nFilmaffinity: " + buildFilmaffinityUrl(series.filmaffinityId, title)).toString()

            shareText(
                context = context,
                title = series.name,
                chooserTitle = "Compartir serie",
                text = text,
                imageUrl = series.posterUrl
            )
        }

        @JvmStatic
        suspend fun shareText(
            context: Context,
            title: String,
            chooserTitle: String,
            text: String,
            imageUrl: String?
        ) {
            // The image is prepared off the main thread; a null Uri means text-only sharing
            val imageUri: Uri? = withContext(Dispatchers.IO) {
                imageUrl?.let { PosterDownloader(it, context) } as Uri?
            }

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The MIME type follows whether an image Uri was obtained, so the same text can go
                // out with or without the image.
                type = if (imageUri != null) "image/*" else "text/plain"
                putExtra(Intent.EXTRA_TITLE, title)
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TEXT, text)
                if (imageUri != null) {
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    // This lets the app chosen in the chooser read the image Uri it receives.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }

            context.startActivity(
                Intent.createChooser(shareIntent, chooserTitle)
            )
        }

        @JvmStatic
        fun buildFilmaffinityUrl(filmaffinityId: String?, fallbackQuery: String): String {
            // With a null or blank id, a title such as "La casa de papel" becomes a search URL
            // with the title form-encoded, so spaces become plus signs; otherwise the id is placed
            // directly into the film page path.
            return if (filmaffinityId.isNullOrBlank()) {
                "https://www.filmaffinity.com/es/search.php?stext=${URLEncoder.encode(fallbackQuery, "UTF-8")}"
            } else {
                "https://www.filmaffinity.com/es/film${filmaffinityId}.html"
            }
        }

        @Composable
        @JvmStatic
        fun DownloadsScreen(onBack: () -> Unit) {
            // The remembered text state survives recomposition and is shared with
            // DownloadsContent, which can read and change it.
            val textState = remember { mutableStateOf("") }
            Scaffold(
                topBar = { DownloadsTopBar(onBack) },
                containerColor = MaterialTheme.colorScheme.background,
                content = { padding -> DownloadsContent(padding, textState) }
            )
        }

        @JvmStatic
        fun reportToSentry(message: String) {
            io.sentry.Sentry.captureMessage(message)
        }

        @JvmStatic
        fun formatRating(score: Double?, fallback: String): String? {
            // Zero or negative scores count as missing; 8.0 gives "8/10", and 7.56 gives 75.6,
            // truncated to 75 and then 7.5, so "7.5/10" with no rounding up.
            val positiveScore = score?.takeIf { it > 0.0 }
            if (positiveScore != null) {
                return if (positiveScore % 1.0 == 0.0) {
                    "${positiveScore.toInt()}/10"
                } else {
                    "${(positiveScore * 10).toInt() / 10.0}/10"
                }
            }
            // The fallback is trimmed, and blank, "0" or "0.0" yields null; "7.2" becomes "7.2/10"
            // and "6/10" is kept as is.
            val trimmed = fallback.trim().takeUnless { it.isBlank() || it == "0" || it == "0.0" }
            return trimmed?.let { if (!it.endsWith("/10")) "$it/10" else it }
        }
    }

    /**
     * Each concrete subclass supplies its own label string.
     */
    abstract fun getLabel(): String
}
