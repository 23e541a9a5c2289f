/*
 * Supplies the content of one lazy list item on the movie detail screen, with the constructor
 * fixing which row of the given MovieDetail to show. A caseIndex of 0 renders the genres row, and
 * every other value, negatives included, renders the videos row. Both branches use the same skip
 * test and tracing wrapper, so only the row that gets called differs.
 */
package movies

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import model2.MovieDetail

class DetailItemLambda(
    val details: MovieDetail,
    val caseIndex: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p0: LazyItemScope, p1: Composer, p2: Int) {
        when (caseIndex) {
            0 -> {
                val changed = p2
                val composer = p1
                // The row is reused only if changed has bit 4 (value 16) set and bit 0 clear and
                // the composer is skipping; changed = 16 skips, while changed = 0 or 17 emits the
                // row again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(554713531, changed, -1, "com.example.streamapp.android.ui.movies.MovieDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MovieDetailScreen.kt:312)")
                    }
                    GenresRow(details.genres, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            else -> {
                val changed = p2
                val composer = p1
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-2096304996, changed, -1, "com.example.streamapp.android.ui.movies.MovieDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MovieDetailScreen.kt:307)")
                    }
                    // This branch is reached for any caseIndex other than 0.
                    VideosRow(details.videos, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
