/*
 * Draws the two fixed bars of the main tab shell. The top bar shows the brand header and three
 * icon actions, each forwarding to a caller callback. The bottom bar hands its items to
 * NavigationBarContent along with the current tab, the TV-mode flag and two mutable states. That
 * lets an item tap either select a tab or raise the info dialog and loading flags, without this
 * file deciding which.
 */
package app.ui.tabs

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

// Kotlin form of the compiled MainTabsTopBar/MainTabsBottomBar lambda classes, which stay out of
// the build as their decompiled duplicates.

/** Brand title with the search, account and settings actions, on the primary colour. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainTabsTopBar(onSearch: () -> Unit, onSortClick: () -> Unit, onSettings: () -> Unit) {
    TopAppBar(
        title = { BrandHeaderContent() },
        actions = {
            IconButton(onClick = onSearch) { SearchIconLambda.INSTANCE.invoke(currentComposer, 0) }
            IconButton(onClick = onSortClick) { AccountIconLambda.INSTANCE.invoke(currentComposer, 0) }
            IconButton(onClick = onSettings) { SettingsIconLambda.INSTANCE.invoke(currentComposer, 0) }
        },
        windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
            actionIconContentColor = MaterialTheme.colorScheme.onPrimary
        )
    )
}

/** Black bottom bar with one item per MainTab; in TV mode the other tabs open the info dialog. */
@Composable
fun MainTabsBottomBar(
    currentTab: MainTab,
    onTabSelected: (MainTab) -> Unit,
    isTvMode: Boolean,
    showInfoDialog: MutableState<Boolean>,
    loadingState: MutableState<Boolean>
) {
    NavigationBar(
        containerColor = Color.Black,
        windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Bottom)
    ) {
        // Both MutableStates go down by reference, so the item handlers can switch the dialog and
        // loading flags that the caller observes.
        NavigationBarContent(currentTab, isTvMode, onTabSelected, showInfoDialog, loadingState)
    }
}
