/*
 * Builds the "Explorar" block: a header above a column of four rows for live TV, series, movies
 * and genres, each wired to its own callback. When isM3u is true, the series, movies and genres
 * rows are built disabled with a subtitle saying they are unavailable for M3U lists. The TV row
 * keeps its normal text and click whatever isM3u is. The private row builders are called only from
 * Content, which fixes their order and their 10 dp spacing.
 */
package app.ui.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ExploreSection(
    private val onTvClick: () -> Unit,
    private val isM3u: Boolean,
    private val onSeriesClick: () -> Unit,
    private val onMoviesClick: () -> Unit,
    private val onGenresClick: () -> Unit,
) {
@Composable
private fun LazyItemScope.TvRow() {
    // No enabled argument is passed, so this row gets ExploreRow's default regardless of isM3u.
    ExploreRow(
        title = "TV en directo",
        subtitle = "Canales, favoritos y zapping",
        icon = Icons.Filled.Tv,
        accent = tealAccent,
        onClick = onTvClick
    )
}

@Composable
private fun LazyItemScope.SeriesRow() {
    // Both enabled and subtitle come from isM3u, so the disabled state and its explanatory text
    // always switch together. MoviesRow and GenresRow repeat the same pairing.
    ExploreRow(
        title = "Series",
        subtitle = if (isM3u) "No disponible con listas M3U" else "Temporadas y episodios",
        icon = Icons.Filled.VideoLibrary,
        accent = coralAccent,
        enabled = !isM3u,
        onClick = onSeriesClick
    )
}

@Composable
private fun LazyItemScope.MoviesRow() {
    ExploreRow(
        title = "Películas",
        subtitle = if (isM3u) "No disponible con listas M3U" else "Catálogo VOD por categorías",
        icon = Icons.Filled.Movie,
        accent = yellowAccent,
        enabled = !isM3u,
        onClick = onMoviesClick
    )
}

@Composable
private fun LazyItemScope.GenresRow() {
    ExploreRow(
        title = "Géneros",
        subtitle = if (isM3u) "No disponible con listas M3U" else "Explora por género",
        icon = Icons.Filled.Search,
        accent = tealAccent,
        enabled = !isM3u,
        onClick = onGenresClick
    )
}

@Composable
fun LazyItemScope.Content() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Explorar")
        Spacer(Modifier.height(10.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TvRow()
            SeriesRow()
            MoviesRow()
            GenresRow()
        }
    }
}
}
