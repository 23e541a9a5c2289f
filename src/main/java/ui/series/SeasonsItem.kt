/*
 * Draws the seasons block of the series detail list. It reads two Compose states during
 * composition and passes their current values, with a remembered episode callback holder, to
 * SeasonsSection. Because .value is read here, this item recomposes when the season map or the
 * current entry changes.
 */
package ui.series

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.ProgressViewModel
import app.library.SeriesRepository
import handlers.SeriesCallbacks
import model2.ChannelEntry
import model2.PageDetail

/** Seasons section of the series detail list followed by a bottom spacer. */
class SeasonsItem(
    val series: PageDetail,
    val onSeasonSelect: (Any?, Any?) -> Unit,
    val selectedSeason: State<Map<Int, ChannelEntry>>,
    val actions: SeriesRepository,
    val callbacks: ProgressViewModel,
    val seasonIndex: State<ChannelEntry?>
) {
    @Composable
    fun Content(scope: LazyItemScope) {
        val seasons = series.seasons
        val currentSeason = seasonIndex.value
        val seasonMap = selectedSeason.value
        // The key is the State holder, not its value, so the SeriesCallbacks instance survives map
        // updates. It is rebuilt only when the holder, repository or view model is replaced.
        val episodeCallback = remember(selectedSeason, actions, callbacks) {
            SeriesCallbacks(actions, callbacks, selectedSeason, 8)
        }
        SeasonsSection(seasons, onSeasonSelect, currentSeason, seasonMap, episodeCallback)
        Spacer(Modifier.height(32.dp))
    }
}
