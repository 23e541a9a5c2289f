/*
 * Copies the series, taking the overview and the three filmaffinity fields from the current detail
 * state, then shares the result through ShareUtils.shareSeries. The body matches SeriesSaveEffect,
 * so a change to the merge rules needs making in both.
 */
package ui.series

import model2.Series
import app.share.ShareUtils

internal class SeriesUpdateEffect(private val context: android.content.Context, private val series: Series, private val seriesState: androidx.compose.runtime.State<app.account.SeriesDetailUiState>,) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {

                                                            // For example, a detail whose overview is null but
                                                            // whose filmaffinityId is set yields the series'
                                                            // original overview with the detail's id.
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
