/*
 * Turns a receiver plus an integer selector into a callable, and each call casts the receiver to
 * the type that selector expects and reads or changes it. A mismatched receiver throws
 * ClassCastException, and unlisted selectors, including 23, reach the AccountViewModel branch.
 */
package app.scheduling

import app.account.AccountViewModel
import app.account.SearchViewModel2
import app.update.UpdateState.Downloading
import com.galvimex.radiovision.android.ui.player.PlaybackService
import android.app.NotificationManager
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

/**
 * Zero-argument function whose work is chosen by [selector] and applied to [receiver].
 */
class DispatchThunk(
    val receiver: Any?,
    val selector: Int
) : () -> Any? {
    override fun invoke(): Any? = when (selector) {
        // Returns the receiver unchanged.
        17 -> receiver
        18 -> {
            val state = receiver as LazyGridState
            val lastVisible = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            val total = state.layoutInfo.totalItemsCount
            // With 50 items, this is true once the last visible index reaches 44, and an empty
            // grid gives false.
            total > 0 && lastVisible >= total - 6
        }
        19 -> (receiver as PagerState).settledPage
        20 -> (receiver as PlaybackService).getSystemService(NotificationManager::class.java)
        21 -> {
            val half = ((receiver as MutableIntState).intValue * 0.5f).toInt()
            // Keeps the result nonnegative: -3 halves to -1.5, truncates to -1, then becomes 0.
            if (half >= 0) half else 0
        }
        22 -> {
            (receiver as MutableFloatState).floatValue = 0.0f
            Unit
        }
        24 -> {
            (receiver as SearchViewModel2).clearResults()
            Unit
        }
        25 -> (receiver as Downloading).progress
        else -> {
            (receiver as AccountViewModel).verifyAccount()
            Unit
        }
    }
}
