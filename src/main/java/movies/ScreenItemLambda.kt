/*
 * One composable Function3 with three bodies chosen by `$r`: 0 and 1 draw a rating block inside a
 * lazy list item, from movie or series detail state, and any other value fills a three-item
 * dropdown menu. The constructor fields are reused with different types per variant, and each
 * branch casts them back to what it needs. For variants 0 and 1, the first three fields carry the
 * rating arguments; for the menu, they carry two callbacks and the expanded state.
 */
package movies

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.account.MovieDetailUiState
import app.account.SeriesDetailUiState
import app.ui.RatingComponents
import callbacks.CallbackStateAction
import kotlin.jvm.functions.Function3
import model2.RatingDetails
import ui.settings.SettingsComposables2

// Los campos se reutilizan entre las variantes; su contenido depende de `$r`.
class ScreenItemLambda(
    private val `$sortMode`: Any?,
    private val `$favMode`: Any?,
    private val `$multiSelectMode`: Any?,
    private val `$showSortMenu`: State<*>,
    private val `$r`: Int
) : Function3<Any?, Any?, Any?, Any> {
    @Composable
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (`$r`) {
            0    -> run {
                val `$this$item` = p1 as LazyItemScope
                val uiState = `$showSortMenu`.value as MovieDetailUiState
                // Reads `$showSortMenu`.value during composition, so a change in that state
                // recomposes the block. Only faUnavailable is taken from the UI state; the other
                // rating values come from the fields.
                RatingComponents.RatingBlock(`$sortMode` as Double?, `$favMode` as Int?, `$multiSelectMode` as RatingDetails?, uiState.faUnavailable, 0L)
            }
            1    -> run {
                val `$this$item` = p1 as LazyItemScope
                val detailUi = `$showSortMenu`.value as SeriesDetailUiState
                RatingComponents.RatingBlock(`$sortMode` as Double?, `$favMode` as Int?, `$multiSelectMode` as RatingDetails?, detailUi.faUnavailable, 0L)
                Unit
            }
            else -> run {
                val `$this$DropdownMenu` = p1 as ColumnScope
                val expanded = `$multiSelectMode` as MutableState<Boolean>
                // Has no keys, so the handler made on first composition is kept while this call
                // stays composed.
                val firstClick = remember { DualStateAction(expanded, `$showSortMenu` as MutableState<Boolean>, 16) }
                DropdownMenuItem(text = SettingsComposables2.firstMenuText, onClick = firstClick, leadingIcon = SettingsComposables2.firstMenuIcon)
                val secondCallback = `$sortMode` as () -> Unit
                // Keyed on the callback, so passing a new lambda instance rebuilds the handler.
                // The second and third items differ only by callback and by 4 versus 5.
                val secondClick = remember(secondCallback) { CallbackStateAction(secondCallback, expanded, 4) }
                DropdownMenuItem(text = SettingsComposables2.secondMenuText, onClick = secondClick, leadingIcon = SettingsComposables2.secondMenuIcon)
                val thirdCallback = `$favMode` as () -> Unit
                val thirdClick = remember(thirdCallback) { CallbackStateAction(thirdCallback, expanded, 5) }
                DropdownMenuItem(text = SettingsComposables2.thirdMenuText, onClick = thirdClick, leadingIcon = SettingsComposables2.thirdMenuIcon)
            }
        }
        return Unit
    }
}
