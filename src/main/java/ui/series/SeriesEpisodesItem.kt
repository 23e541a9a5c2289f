/*
 * Reads the current series-detail state and feeds SeriesActionRow with callbacks built from it:
 * toggling the menu through the progress view model, playing the first episode, or navigating with
 * every episode. All values are recomputed from seasonState.value on each composition, so the row
 * follows detail updates.
 */
package ui.series

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import model2.Episode
import model2.Series

/**
 * Fila de acciones de la serie. Envuelve SeriesActionRow con el primer episodio,
 * el número de la primera temporada y la lista completa de episodios.
 */
internal class SeriesEpisodesItem(val showDetails: Boolean, val uiState: app.account.ProgressViewModel, val series: Series, val seasonState: androidx.compose.runtime.State<app.account.SeriesDetailUiState>, val menuExpanded: androidx.compose.runtime.MutableState<Boolean>, val onSeasonClick: (Episode?, Int) -> Unit, val navigator: app.library.NavigationManager, val resources: app.library.ResourceProvider, val fallbackSeries: Series, val strings: app.library.DisplayStrings,) : @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {

                // While detail is null, firstEpisode is null, the season number falls back to 1
                // and allEpisodes is empty. For seasons numbered 2 and 3 with 5 and 4 episodes,
                // firstSeasonNumber is 2 and allEpisodes holds 9 episodes in list order.
                val detail = seasonState.value.detail
                // This takes the first season in the list, not the lowest-numbered one. If that
                // season has no episodes, onPlayFirst passes null together with that season's
                // number.
                val firstEpisode = detail?.seasons?.firstOrNull()?.episodes?.firstOrNull()
                val firstSeasonNumber = detail?.seasons?.firstOrNull()?.number ?: 1
                val allEpisodes = detail?.seasons?.flatMap { it.episodes } ?: emptyList()
        
                // Reading menuExpanded.value subscribes the row to the menu state, while
                // toggleExpanded gets the state objects themselves rather than their values.
                SeriesActionRow(
                    menuExpanded = menuExpanded.value,
                    showDetails = showDetails,
                    toggleExpanded = { uiState.toggleExpanded(series, seasonState, menuExpanded) },
                    onPlayFirst = { onSeasonClick(firstEpisode, firstSeasonNumber) },
                    onPlayAll = {
                        navigator.navigateExtras(
                            allEpisodes = allEpisodes, showDetails = showDetails,
                            resources = resources, selectedSeries = series,
                            fallbackSeries = fallbackSeries,
                            strings = strings, uiState = uiState,
                        )
                    },
                )
    }
}
