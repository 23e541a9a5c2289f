@file:JvmName("MediaStateUtils")

package app.media

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.tabs.MainTab
import app.ui.tabs.MainTabsContainerScreen
import com.galvimex.radiovision.android.MainActivity

/**
 * The app's root: holds the selected main tab (kept under `start_tab`) and hosts the tab shell.
 * The app/media action classes are this screen's callbacks.
 */
@Composable
fun MainScreen(activity: MainActivity) {
    val prefs = remember { activity.getSharedPreferences("radiovision_prefs", Context.MODE_PRIVATE) }
    val currentTab: MutableState<Any?> = remember {
        mutableStateOf(MainTab.entries.firstOrNull { it.name == prefs.getString("start_tab", null) } ?: MainTab.HOME)
    }
    val onTabSelected = remember { PreferenceSaver(prefs, currentTab, 0) }
    MaterialTheme(colorScheme = darkColorScheme()) {
        MainTabsContainerScreen(
            onChannelSelected = {},
            onLogout = {},
            onSettings = {},
            currentTab = currentTab.value as MainTab,
            onTabSelected = onTabSelected,
            onSortClick = {},
            onSearch = {},
            onSortChange = {},
            onBack = {},
            onSelectSeries = {},
            onItemClick = {},
            moviesContent = {},
            onPlay = {},
            seriesContent = {},
            onSearchClose = {},
            onSearchChange = {},
            onScroll = {},
            onSeriesSelected = {},
            onFavoriteToggle = {},
            onLoadMore = {},
            isFavorite = false,
            userId = null
        )
    }
}

fun setFlag(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setSheetVisible(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun showSheet(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setPlayerVisible(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setDrawerOpen(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setDetailsOpen(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setSearchActive(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setPanelOpen(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}
