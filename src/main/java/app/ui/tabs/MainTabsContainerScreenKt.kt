/*
 * Builds the main tabbed screen inside a Scaffold, with a top bar, a bottom tab bar and a content
 * area, plus a dialog that lists new features. MainTabsContainerScreen holds local UI state: the
 * expanded sub-tab, a content type, a TV-mode flag and a per-user welcome flag read from shared
 * preferences. It passes these states and the caller's callbacks to MainTabsContent. Effects and
 * back handlers keep TV mode, the expanded sub-tab and the caller's current tab consistent.
 * WhatsNewDialog builds its body from string resources, and WhatsNewItem renders each entry as a
 * bulleted row.
 */
@file:JvmName("MainTabsContainerScreenKt")

package app.ui.tabs

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.account.ChannelsViewModel2
import favorites.ContentType
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.runtime.MutableState

/**
 * The caller owns currentTab and is asked to change it only through onTabSelected. Every other
 * state here lives in remember, so it survives recomposition but not a configuration change.
 */
@Composable
fun MainTabsContainerScreen(
    onChannelSelected: (Any?) -> Unit,
    onLogout: () -> Unit,
    onSettings: () -> Unit,
    currentTab: MainTab,
    onTabSelected: (MainTab) -> Unit,
    onSortClick: () -> Unit,
    onSearch: () -> Unit,
    onSortChange: () -> Unit,
    onBack: () -> Unit,
    onSelectSeries: (Any?) -> Unit,
    onItemClick: (Any?) -> Unit,
    moviesContent: @Composable () -> Unit,
    onPlay: (Any?) -> Unit,
    seriesContent: @Composable () -> Unit,
    onSearchClose: () -> Unit,
    onSearchChange: (Any?) -> Unit,
    onScroll: (Any?) -> Unit,
    onSeriesSelected: (Any?) -> Unit,
    onFavoriteToggle: (Any?) -> Unit,
    onLoadMore: (Any?) -> Unit,
    isFavorite: Boolean,
    userId: String?
) {
    // The state object is kept next to the delegated var because it is also passed to
    // MainTabsContent as selectedFilter, so writes made there and here go to one shared state.
    val selectedTabState = remember { mutableStateOf(TabType.HOME) }
    var selectedTab by selectedTabState
    val contentTypeState = remember { mutableStateOf(ContentType.SERIES) }
    var showWhatsNew by remember { mutableStateOf(false) }
    // Like selectedTab, the TV-mode state object is handed on to MainTabsContent, so both sides
    // read and write the same value.
    val tvModeState = remember { mutableStateOf(false) }
    var tvMode by tvModeState

    val context = LocalContext.current
    val sharedPrefs = remember {
        context.getSharedPreferences("lovercast_welcome", Context.MODE_PRIVATE)
    }
    // The key is recomputed only when userId changes, and a null userId becomes "anonymous". For
    // example, userId "42" gives a key starting "welcome_seen_42_" followed by a fixed suffix.
    val welcomeKey = remember(userId) { "welcome_seen_${userId ?: "anonymous"}_1.15.1" }
    // Because the key is missing by default, getBoolean returns false and this state starts true,
    // which marks the welcome content as due. The preferences and key are passed on together with
    // this state, and a new key re-reads the stored flag.
    val showWelcomeState = remember(welcomeKey) {
        mutableStateOf(!sharedPrefs.getBoolean(welcomeKey, false))
    }

    // Collapse expanded tab when switching main tabs
    LaunchedEffect(currentTab) {
        if (currentTab != MainTab.HOME) {
            selectedTab = TabType.HOME
        }
    }

    // Keep TV mode and the expanded tab in sync with the favorites flag and the current tab
    LaunchedEffect(isFavorite, currentTab) {
        // Trace: with isFavorite true and currentTab not HOME, tvMode becomes true and the caller
        // is asked for HOME. When currentTab then arrives as HOME, the first branch fails and the
        // second resets the expanded sub-tab.
        if (isFavorite && currentTab != MainTab.HOME) {
            tvMode = true
            onTabSelected(MainTab.HOME)
        } else if (tvMode && currentTab == MainTab.HOME) {
            selectedTab = TabType.HOME
        }
    }

    // Back is intercepted only on HOME while a sub-tab is expanded, so it collapses the sub-tab
    // instead of leaving the screen.
    val showBack = currentTab == MainTab.HOME && selectedTab != TabType.HOME
    BackHandler(enabled = showBack) {
        selectedTab = TabType.HOME
    }

    // This handler's condition needs a non-HOME tab and the one above needs HOME, so at most one
    // of them is enabled at a time.
    BackHandler(enabled = tvMode && currentTab != MainTab.HOME) {
        tvMode = false
        // With isFavorite set, leaving TV mode keeps the current tab. Otherwise the caller is sent
        // back to HOME.
        if (!isFavorite) {
            onTabSelected(MainTab.HOME)
        }
    }

    // The view model is obtained from Koin, and its selected category is collected only while the
    // lifecycle is at least started.
    val channelsViewModel: ChannelsViewModel2 = koinViewModel()
    val selectedCategory by channelsViewModel.selectedCategoryFlow.collectAsStateWithLifecycle()
    val isFavorites = selectedCategory?.categoryId == "__favorites__"
    val showInfoDialog = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(false) }

    // MainTabsContent returns a function that is invoked with the Scaffold's inner padding, so
    // content is laid out between the two bars.
    Scaffold(
        topBar = {
            MainTabsTopBar(
                onSearch = onSearch,
                onSortClick = onSortClick,
                onSettings = onSettings
            )
        },
        bottomBar = {
            MainTabsBottomBar(
                currentTab = currentTab,
                onTabSelected = { tab ->
                    if (tab != currentTab) {
                        // Tapping the tab that is already current does nothing. A real change
                        // recomputes tvMode, which is true only when the favorites flag is set and
                        // the target is not HOME.
                        tvMode = isFavorite && tab != MainTab.HOME
                        onTabSelected(tab)
                    }
                },
                isTvMode = tvMode,
                showInfoDialog = showInfoDialog,
                loadingState = loadingState
            )
        }
    ) { padding ->
        MainTabsContent(
            prefs = sharedPrefs,
            prefsKey = welcomeKey,
            showWhatsNew = showWelcomeState,
            selectedTab = currentTab,
            showInfoDialog = showInfoDialog,
            homeContent = onChannelSelected,
            moviesContent = moviesContent,
            onMoviesSelected = onItemClick,
            onMoviesChanged = onScroll,
            onSeriesChanged = onSelectSeries,
            onSeriesSelected = { category, items -> onSeriesSelected(category to items) },
            onFavoriteClick = onSearch,
            onFilterChanged = onLoadMore,
            onPlay = { onTabSelected(it as MainTab) },
            isFavorite = isFavorite,
            onFavoriteToggle = onSortChange,
            onSearchQuery = onItemClick,
            onSearchChange = onSelectSeries,
            onSortChange = { contentTypeState.value = it as ContentType },
            detailsContent = onPlay,
            selectedFilter = selectedTabState,
            sortOrder = contentTypeState,
            searchState = tvModeState as MutableState<Any?>
        )(padding)
    }
}

/** Setter the compiled lambdas use for the screen's Boolean states. */
fun setStateValue(state: MutableState<Boolean>, value: Boolean) {
    // Writing the value schedules recomposition of every composable that reads this state.
    state.value = value
}

// ── What's New Dialog ────────────────────────────────────────────────

@Composable
fun WhatsNewDialog(onDismiss: () -> Unit) {
    // The surface color is read once here and applied as the dialog's containerColor.
    val bgColor = MaterialTheme.colorScheme.surface

    // The dialog stays on screen for as long as the caller keeps composing it, so onDismiss has to
    // stop calling WhatsNewDialog for the dialog to close.
    AlertDialog(
        // Only the confirm button closes the dialog
        onDismissRequest = { },
        confirmButton = {
            Button(onClick = onDismiss) {
                androidx.compose.material3.Text(stringResource(R.string.ok_dismiss))
            }
        },
        title = {
            androidx.compose.material3.Text(
                text = stringResource(R.string.whats_new_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.primary
            )
        },
        text = {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(
                    text = stringResource(R.string.whats_new_message),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(Modifier.height(16.dp))

                // There are exactly three fixed entries, each built from a title resource and a
                // description resource, with 10dp gaps between them.
                WhatsNewItem(
                    title = stringResource(R.string.whats_new_feature_1),
                    description = stringResource(R.string.whats_new_feature_1_desc)
                )
                Spacer(Modifier.height(10.dp))
                WhatsNewItem(
                    title = stringResource(R.string.whats_new_feature_2),
                    description = stringResource(R.string.whats_new_feature_2_desc)
                )
                Spacer(Modifier.height(10.dp))
                WhatsNewItem(
                    title = stringResource(R.string.whats_new_feature_3),
                    description = stringResource(R.string.whats_new_feature_3_desc)
                )
            }
        },
        containerColor = bgColor
    )
}

@Composable
fun WhatsNewItem(title: String, description: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // The row aligns its children to the top, so the 6dp top padding moves the 8dp bullet down
        // relative to the start of the title text.
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .size(8.dp)
        ) {
            androidx.compose.foundation.Canvas(modifier = Modifier.fillMaxSize()) {
                // The radius is given in pixels, not dp. At density 1 a 4px radius fills the 8dp
                // box, while at density 2 the dot covers half the box's width.
                drawCircle(color = Color(0xFF00E5A0), radius = 4f)
            }
        }
        Spacer(Modifier.width(12.dp))
        // A weight of 1f gives the text column all the width left after the bullet and spacer, so
        // long titles and descriptions wrap instead of overflowing.
        Column(modifier = Modifier.weight(1f)) {
            androidx.compose.material3.Text(
                title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurface
            )
            Spacer(Modifier.height(2.dp))
            androidx.compose.material3.Text(
                description,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
