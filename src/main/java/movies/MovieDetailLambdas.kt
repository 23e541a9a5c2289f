/*
 * Holds fixed composable lambdas for list and row slots: Spanish section headers for a detail
 * screen, two retry labels, and the item that shows the movies header.
 */
package movies

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class MovieDetailLambdas {
    companion object {
        /**
         * Differs from MoviesRetryButton only in color, since this label uses accentColor and that
         * one uses primary.
         */
        val RetryButton: @Composable RowScope.() -> Unit = {
            Text("Reintentar", color = accentColor)
        }
        /**
         * Each header lambda passes its visible title to DetailSectionHeader, so changing a title
         * here changes the text on screen.
         */
        val RatingHeader: @Composable LazyItemScope.() -> Unit = {
            DetailSectionHeader("Valoración")
        }
        val SynopsisHeader: @Composable LazyItemScope.() -> Unit = {
            DetailSectionHeader("Sinopsis")
        }
        val GenresHeader: @Composable LazyItemScope.() -> Unit = {
            DetailSectionHeader("Géneros")
        }
        val VideosHeader: @Composable LazyItemScope.() -> Unit = {
            DetailSectionHeader("Videos")
        }
        val CastHeader: @Composable LazyItemScope.() -> Unit = {
            DetailSectionHeader("Reparto")
        }
        val RecommendationsHeader: @Composable LazyItemScope.() -> Unit = {
            DetailSectionHeader("Recomendaciones")
        }
        val MoviesRetryButton: @Composable RowScope.() -> Unit = {
            Text("Reintentar", color = primary)
        }
        /**
         * moviesColumn uses this as the content of its movies_header item.
         */
        val MoviesHeaderItem: @Composable LazyItemScope.() -> Unit = {
            MoviesHeader()
        }
    }
}
