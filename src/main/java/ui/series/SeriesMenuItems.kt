/*
 * Builds one dropdown entry chosen by menuIndex: index 0 gives the "mobile" list entry and every
 * other index the "chips" entry. Each entry launches a coroutine on the given scope. That
 * coroutine merges the loaded detail into the series, hands the result to ShareUtils.shareSeries,
 * and then closes the menu by setting expandedState to false.
 */
package ui.series

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import model2.Series
import app.share.ShareUtils

internal class SeriesMenuItems(val menuIndex: Int, val series: Series, val context: android.content.Context, val expandedState: androidx.compose.runtime.MutableState<Boolean>, val seriesState: androidx.compose.runtime.State<app.account.SeriesDetailUiState>, val scope: kotlinx.coroutines.CoroutineScope,) : @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Only 0 is matched explicitly, so negative and larger indices all reach the else branch.
        // The two branches differ only in their label text.
        when (menuIndex) {
            0 -> DropdownMenuItem(
                text = { Text("Guardar en listado mobile") },
                onClick = {
                    scope.launch {
                        // Each field takes the detail's value and keeps the series' own value when
                        // detail is missing or that field is null. For example, a detail with a
                        // rating but null votes yields the new rating with the original votes.
                        val updated = series.copy(
                            overview = seriesState.value.detail?.overview ?: series.overview,
                            filmaffinityRating = seriesState.value.detail?.filmaffinityRating
                                ?: series.filmaffinityRating,
                            filmaffinityVotes = seriesState.value.detail?.filmaffinityVotes
                                ?: series.filmaffinityVotes,
                            filmaffinityId = seriesState.value.detail?.filmaffinityId
                                ?: series.filmaffinityId,
                        )
                        ShareUtils.shareSeries(
                            context, updated
                        )
                        // The menu closes only after shareSeries returns. If shareSeries throws,
                        // the coroutine ends before this line and the menu stays open.
                        expandedState.value = false
                    }
                })

            else -> DropdownMenuItem(text = { Text("Guardar en listado chips") }, onClick = {
                scope.launch {
                    val updated = series.copy(
                        overview = seriesState.value.detail?.overview ?: series.overview,
                        filmaffinityRating = seriesState.value.detail?.filmaffinityRating
                            ?: series.filmaffinityRating,
                        filmaffinityVotes = seriesState.value.detail?.filmaffinityVotes
                            ?: series.filmaffinityVotes,
                        filmaffinityId = seriesState.value.detail?.filmaffinityId ?: series.filmaffinityId,
                    )
                    ShareUtils.shareSeries(
                        context, updated
                    )
                    expandedState.value = false
                }
            })
        }
    }
}
