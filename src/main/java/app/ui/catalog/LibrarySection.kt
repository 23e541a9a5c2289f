/*
 * Builds the "Favoritos" block: a header whose "Abrir" action passes 0 to navigate, then a row of
 * three equal-width summary cards for TV, series and movies that pass 1, 2 and 3. Each card's
 * count is the current size of its State list, so the cards recompose when those lists change.
 * Only the series and movies cards also receive preview image URLs.
 */
package app.ui.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model2.Movie
import model2.Series

/**
 * channels holds List<Any>, unlike series and movies, and its card gets a count but no preview
 * URLs.
 */
class LibrarySection(
    private val navigate: (Int) -> Unit,
    private val channels: State<List<Any>>,
    private val series: State<List<Series>>,
    private val movies: State<List<Movie>>,
) {
@Composable
fun LazyItemScope.Content() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Favoritos", "Abrir") { navigate(0) }
        Spacer(Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            FavoriteSummaryCard(
                title = "TV",
                count = channels.value.size,
                icon = Icons.Filled.LiveTv,
                accent = tealAccent,
                modifier = Modifier.weight(1f),
                onClick = { navigate(1) }
            )
            // previewUrls has one posterUrl per favourite, in list order. For example, two saved
            // series give a count of 2 and a two-element URL list.
            FavoriteSummaryCard(
                title = "Series",
                count = series.value.size,
                icon = Icons.Filled.VideoLibrary,
                accent = coralAccent,
                modifier = Modifier.weight(1f),
                previewUrls = series.value.map { it.posterUrl },
                onClick = { navigate(2) }
            )
            // Same pattern as the series card: movies.value supplies both the count and the poster
            // URLs.
            FavoriteSummaryCard(
                title = "Películas",
                count = movies.value.size,
                icon = Icons.Filled.Movie,
                accent = yellowAccent,
                modifier = Modifier.weight(1f),
                previewUrls = movies.value.map { it.posterUrl },
                onClick = { navigate(3) }
            )
        }
    }
}
}
