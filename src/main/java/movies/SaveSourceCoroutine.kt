/*
 * A suspend body for launch whose receiver is not used. It shares a copy of the movie in which
 * each of four fields is replaced by the detail's non-null value.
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
class SaveSourceCoroutine(
    private val `$context`: Context,
    private val `$movie`:   Movie,
    private val `$days$delegate`: State<MovieDetailUiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(`$this$launch`: CoroutineScope): Unit = run {
                // The fallback is per field. If detail is null, the copy equals the movie in all
                // four fields; if only overview is non-null, only overview changes.
                val enriched = `$movie`.copy(
                    filmaffinityId     = (`$days$delegate`.value.detail?.filmaffinityId)     ?: `$movie`.filmaffinityId,
                    filmaffinityRating = (`$days$delegate`.value.detail?.filmaffinityRating) ?: `$movie`.filmaffinityRating,
                    filmaffinityVotes  = (`$days$delegate`.value.detail?.filmaffinityVotes)  ?: `$movie`.filmaffinityVotes,
                    overview           = (`$days$delegate`.value.detail?.overview)            ?: `$movie`.overview
                )
                ShareUtils.shareMovie(`$context`, enriched)
    }
}
