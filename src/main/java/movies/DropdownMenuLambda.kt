/*
 * Holds the content of three dropdown menus in one composable Function3, with the variant picked
 * by `$r`: 0 and 1 show two movie items, and any other value shows four settings items. Both
 * constructors fill the same six fields with values of different types, and invoke casts them back
 * by variant. So what a field means depends on which constructor ran. Click handlers go through
 * remember, so the same action objects survive recomposition until their keys change.
 */
package movies

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import app.account.ChannelsViewModel
import app.account.MovieDetailUiState
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import model2.Movie
import ui.settings.HiddenChannelsAction
import ui.settings.SettingsComposables
import ui.settings.ToggleItemIcon
import ui.settings.ToggleItemText

// Los campos se comparten entre los menús; su contenido depende de `$r`.
class DropdownMenuLambda : Function3<Any?, Any?, Any?, Any> {
    /**
     * Read on every invoke. The second constructor always sets 2; the first stores whatever it is
     * given, and only 0 or 1 match the contents it stores.
     */
    private val `$r`: Int
    private val `$expanded`: MutableState<Boolean>
    /**
     * Holds a CoroutineScope for variants 0 and 1 and a ChannelsViewModel in the else branch,
     * which is why it is typed Any?.
     */
    private val `$scope`: Any?
    private val `$context`: Any?
    private val `$isInFav$delegate`: State<*>
    private val `$movie`: Any?

    constructor(
        `$r`: Int,
        `$movie`: Movie,
        `$context`: Context,
        `$expanded`: MutableState<Boolean>,
        `$isInFav$delegate`: State<MovieDetailUiState>,
        `$scope`: CoroutineScope
    ) {
        this.`$r` = `$r`
        this.`$expanded` = `$expanded`
        this.`$scope` = `$scope`
        this.`$context` = `$context`
        this.`$isInFav$delegate` = `$isInFav$delegate`
        this.`$movie` = `$movie`
    }

    /**
     * Stores arguments by position, not by name: viewModel goes to `$scope`, focusManager to
     * `$expanded`, onSeasonClick to `$context`, onStreamSelected to `$isInFav$delegate` and onBack
     * to `$movie`. The casts in the else branch depend on this mapping.
     */
    constructor(
        viewModel: ChannelsViewModel,
        focusManager: MutableState<Boolean>,
        onSeasonClick: MutableState<Boolean>,
        onStreamSelected: MutableState<Int>,
        onBack: MutableState<Int>
    ) {
        `$r` = 2
        `$scope` = viewModel
        `$expanded` = focusManager
        `$context` = onSeasonClick
        `$isInFav$delegate` = onStreamSelected
        `$movie` = onBack
    }

    @Composable
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (`$r`) {
            0    -> run {
                val `$this$DropdownMenu` = p1 as ColumnScope
                val f  = `$expanded`
                val scope = `$scope` as CoroutineScope
                val ctx = `$context` as Context
                val detailState = `$isInFav$delegate` as State<MovieDetailUiState>
                val movie = `$movie` as Movie
                // The handler is rebuilt only when one of the five keys changes; otherwise each
                // recomposition passes the same instance to the item.
                val firstClick = remember(f, scope, ctx, detailState, movie) {
                    MovieMenuAction(0, movie, ctx, f, detailState, scope)
                }
                DropdownMenuItem(text = MovieDetailComposables.menuFirstText, onClick = firstClick)
                // Keyed on f alone because the other argument is a constant; the second items of
                // variants 0 and 1 differ only by 5 versus 6.
                val secondClick = remember(f) { SingleStateAction(f, 5) }
                DropdownMenuItem(text = MovieDetailComposables.menuSecondText, onClick = secondClick)
            }
            1    -> run {
                val `$this$DropdownMenu` = p1 as ColumnScope
                val f      = `$expanded`
                val scope  = `$scope` as CoroutineScope
                val ctx    = `$context` as Context
                val detailState = `$isInFav$delegate` as State<MovieDetailUiState>
                val movie  = `$movie` as Movie
                val firstClick = remember(f, scope, ctx, detailState, movie) {
                    MovieMenuAction(1, movie, ctx, f, detailState, scope)
                }
                DropdownMenuItem(text = MovieDetailComposables.otherMenuFirstText, onClick = firstClick)
                val secondClick = remember(f) { SingleStateAction(f, 6) }
                DropdownMenuItem(text = MovieDetailComposables.otherMenuSecondText, onClick = secondClick)
            }
            else -> run {
                val `$this$DropdownMenu` = p1 as ColumnScope
                val toggleState = `$expanded`
                val toggleText = rememberComposableLambda(-961226790, true, ToggleItemText(toggleState))
                val menuState = `$context` as MutableState<Boolean>
                // Has no keys, so the handler is created on first composition and reused for as
                // long as this call stays composed.
                val firstClick = remember { DualStateAction(menuState, toggleState, 14) }
                DropdownMenuItem(
                    text = toggleText,
                    onClick = firstClick,
                    leadingIcon = rememberComposableLambda(1537564893, true, ToggleItemIcon(toggleState))
                )
                val secondClick = remember { DualStateAction(menuState, `$isInFav$delegate` as MutableState<Int>, 15) }
                DropdownMenuItem(text = SettingsComposables.secondMenuText, onClick = secondClick, leadingIcon = SettingsComposables.secondMenuIcon)
                val viewModel = `$scope` as ChannelsViewModel
                val targetState = `$movie` as MutableState<Int>
                // Keyed on viewModel only, so targetState is not a key; the third and fourth items
                // differ only in the last argument, 0 versus 1.
                val thirdClick = remember(viewModel) { HiddenChannelsAction(menuState, viewModel, targetState, 0) }
                DropdownMenuItem(text = SettingsComposables.thirdMenuText, onClick = thirdClick, leadingIcon = SettingsComposables.thirdMenuIcon)
                val fourthClick = remember(viewModel) { HiddenChannelsAction(menuState, viewModel, targetState, 1) }
                DropdownMenuItem(text = SettingsComposables.fourthMenuText, onClick = fourthClick, leadingIcon = SettingsComposables.fourthMenuIcon)
            }
        }
        return Unit
    }
}
