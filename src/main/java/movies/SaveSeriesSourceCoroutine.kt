/*
 * Runs as a coroutine body, and the launch receiver goes unused. It copies the movie, taking each
 * of four fields from the loaded detail when that value is non-null, and shares the copy with the
 * given context.
 */
package movies

import android.content.Context
import androidx.compose.runtime.State
import app.account.MovieDetailUiState
import app.share.ShareUtils
import kotlinx.coroutines.CoroutineScope
import model2.Movie

/**
 * Completa la película con los datos del detalle cargado, si los hay, y se la pasa a ShareUtils.
 */
class SaveSeriesSourceCoroutine(
    private val `$context`: Context,
    private val `$movie`:   Movie,
    private val `$detailState$delegate`: State<MovieDetailUiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(`$this$launch`: CoroutineScope): Unit = run {
                // Each field falls back on its own. With detail null, all four keep the movie's
                // values; with only filmaffinityRating null, the rating stays the movie's and the
                // other three come from the detail.
                val enriched = `$movie`.copy(
                    filmaffinityId     = (`$detailState$delegate`.value.detail?.filmaffinityId)     ?: `$movie`.filmaffinityId,
                    filmaffinityRating = (`$detailState$delegate`.value.detail?.filmaffinityRating) ?: `$movie`.filmaffinityRating,
                    filmaffinityVotes  = (`$detailState$delegate`.value.detail?.filmaffinityVotes)  ?: `$movie`.filmaffinityVotes,
                    overview           = (`$detailState$delegate`.value.detail?.overview)            ?: `$movie`.overview
                )
                ShareUtils.shareMovie(`$context`, enriched)
    }
}
