/*
 * Fills one lazy list item with chips built from the detail's recommendations, followed by a fixed
 * 32dp spacer. The body is reused only when bit 4 of changed is set, bit 0 is clear and the
 * composer is skipping; otherwise both are emitted again.
 */
package movies

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model2.MovieDetail

class DetailSpacedItemLambda(
    val details: MovieDetail
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p0: LazyItemScope, p1: Composer, p2: Int) {
        val changed = p2
        val composer = p1
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1089235238, changed, -1, "com.example.streamapp.android.ui.movies.MovieDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MovieDetailScreen.kt:318)")
            }
            // The chips are built from details.recommendations rather than genres, and the spacer
            // after them closes this item.
            GenreChips(details.recommendations, composer, 0)
            Spacer(Modifier.height(32.dp), composer, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
