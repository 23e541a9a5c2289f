/*
 * Supplies the rows of a dropdown menu as a function that the menu calls with its column scope,
 * composer and change flags. The private content lambda builds three DropdownMenuItem rows from
 * the held states and two selection functions. invoke passes the caller's arguments straight into
 * that lambda. Each click action is created inside remember, so it survives recomposition.
 */
package ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import kotlin.reflect.KFunction
import movies.StateChangeAction

/**
 * The state holders are star-typed, so this class never reads them itself and only hands them to
 * the click actions and row lambdas.
 */
class HiddenCategoriesDropdownContent(
    val contentColor: Long,
    val expandedState: MutableState<*>,
    val selectionState: MutableState<*>,
    val checkedState: MutableState<*>,
    val onSelectFirst: KFunction<*>,
    val onSelectSecond: KFunction<*>
) : (ColumnScope, Composer, Int) -> Unit {

    private val content: @Composable ColumnScope.() -> Unit = {
        val fn = FavoriteIconLambda(expandedState, contentColor)
        val dropdownMenuItem1Action = remember {
            // remember has no key here, so this row keeps its first action for as long as the
            // content stays composed.
            StateChangeAction(selectionState, expandedState, 13)
        }
        DropdownMenuItem(
            text = { fn(currentComposer, 0) },
            onClick = dropdownMenuItem1Action,
            leadingIcon = { FavoriteLeadingIconLambda(expandedState, contentColor)(currentComposer, 0) }
        )
        val dropdownMenuItem2Action = remember(onSelectFirst) {
            // Keyed on onSelectFirst, so a new function instance rebuilds the action. The trailing
            // 0 here and 1 on the third row are the only other difference.
            HiddenCategoriesMenuAction(onSelectFirst, selectionState, checkedState, 0)
        }
        DropdownMenuItem(
            text = DialogColors.secondItemText,
            onClick = dropdownMenuItem2Action,
            leadingIcon = DialogColors.secondItemIcon
        )
        val dropdownMenuItem3Action = remember(onSelectSecond) {
            HiddenCategoriesMenuAction(onSelectSecond, selectionState, checkedState, 1)
        }
        DropdownMenuItem(
            text = DialogColors.thirdItemText,
            onClick = dropdownMenuItem3Action,
            leadingIcon = DialogColors.thirdItemIcon
        )
    }

    // A composable ColumnScope lambda is compiled to a function taking the composer and change flags,
    // so it can be run with the composer that DropdownMenu hands in.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: ColumnScope, composer: Composer, n: Int) {
        (content as (ColumnScope, Composer, Int) -> Unit)(columnScope, composer, n)
    }
}
