package app.ui.genres

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/** Static item content for `LazyGridScope.item` slots on the genres screen. */
internal fun interface GenresItemLambdas {
    /**
     * Runs inside the grid item scope, so an implementation can size or animate the cell it fills.
     */
    @Composable fun LazyGridItemScope.Item()

    /**
     * Both values are created once, so every grid slot reuses the same instance.
     */
    companion object {
        /** LazyGridScope.item(…) { … } — shows the loading row. */
        val loadingRowItem = GenresItemLambdas {
            LoadingMoreRow()
        }

        /** LazyGridScope.item(…) { … } — shows the loading row. */
        val secondLoadingRowItem = GenresItemLambdas {
            LoadingMoreRow()
        }
    }
}
