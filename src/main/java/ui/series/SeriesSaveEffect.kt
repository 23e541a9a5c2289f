/*
 * Merges the loaded series detail into a copy of the series and passes that copy to
 * ShareUtils.shareSeries. The state is read when invoke runs, not when the object is built. A call
 * made after the details arrive therefore shares the fuller data.
 */
package ui.series

import model2.Series
import app.share.ShareUtils

internal class SeriesSaveEffect(private val context: android.content.Context, private val series: Series, private val seriesState: androidx.compose.runtime.State<app.account.SeriesDetailUiState>,) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {

                                                            // A detail field overrides the series only when it
                                                            // is non-null. With no detail loaded, the copy keeps
                                                            // the series' own values for these four fields.
                                                            val updated = series.copy(
                                                                overview = seriesState.value.detail?.overview ?: series.overview,
                                                                filmaffinityRating = seriesState.value.detail?.filmaffinityRating
                                                                    ?: series.filmaffinityRating,
                                                                filmaffinityVotes = seriesState.value.detail?.filmaffinityVotes
                                                                    ?: series.filmaffinityVotes,
                                                                filmaffinityId = seriesState.value.detail?.filmaffinityId
                                                                    ?: series.filmaffinityId,
                                                            )
                                                            ShareUtils.shareSeries(context, updated)
    }
}
