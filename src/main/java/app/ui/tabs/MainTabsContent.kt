/*
 * Renders the main screen body for the selected tab: two optional dialogs driven by MutableState
 * flags, then a padded Box hosting the tab screens. The constructor carries shared state and
 * callbacks. Each time invoke runs, it reads showInfoDialog, showWhatsNew, selectedFilter and
 * sortOrder, so writing any of those states recomposes it. The TV, Movies and Series screens are
 * placed on every pass, while the home tab picks one screen from the ordinal of selectedFilter.
 * Most handlers handed down are remembered objects, so their identity survives recomposition.
 */
package app.ui.tabs

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.FlagSetterAction
import app.media.StateUpdater
import app.playback.subtitle.CallbackStateAction
import app.playback.subtitle.VideoActionLambda
import app.ui.catalog.HistoryScreen
import app.ui.catalog.CatalogScreen
import model2.ChannelEntry
import app.ui.catalog.WatchedContentScreen
import ui.channels.TvTabScreen
import app.ui.favorites.ChannelListFilter
import favorites.ContentType as FavoritesListState
import favorites.FavoritesScreen
import movies.MoviesScreen
import ui.series.SeriesScreen

/**
 * Holds no state of its own; every flag it reads or hands on is a MutableState owned by the
 * caller, so the dialogs and home screens share them with code outside this class.
 */
class MainTabsContent(
    private val prefs: SharedPreferences,
    private val prefsKey: String,
    private val showWhatsNew: MutableState<Boolean>,
    private val selectedTab: MainTab,
    private val showInfoDialog: MutableState<Boolean>,
    private val homeContent: (Any?) -> Unit,
    private val moviesContent: @Composable () -> Unit,
    private val onMoviesSelected: (Any?) -> Unit,
    private val onMoviesChanged: (Any?) -> Unit,
    private val onSeriesChanged: (Any?) -> Unit,
    private val onSeriesSelected: (Any?, Any?) -> Unit,
    private val onFavoriteClick: () -> Unit,
    private val onFilterChanged: (Any?) -> Unit,
    private val onPlay: (Any?) -> Unit,
    private val isFavorite: Boolean,
    private val onFavoriteToggle: () -> Unit,
    private val onSearchQuery: (Any?) -> Unit,
    private val onSearchChange: (Any?) -> Unit,
    private val onSortChange: (Any?) -> Unit,
    private val detailsContent: (Any?) -> Unit,
    private val selectedFilter: MutableState<TabType>,
    private val sortOrder: MutableState<FavoritesListState>,
    private val searchState: MutableState<Any?>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        if (showInfoDialog.value) {
            val surfaceColor = MaterialTheme.colorScheme.surface
            // Remember with no key creates this handler once for this call site; it is dropped
            // when the dialog leaves the composition, and a new one is made when the dialog shows
            // again.
            val onDismiss = remember { FlagSetterAction(showInfoDialog, 5) }
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TabActionButton(showInfoDialog).invoke(currentComposer, 0) },
                title = ButtonStrings.dialogTitle,
                text = ButtonStrings.dialogText,
                containerColor = surfaceColor
            )
        }
        if (showWhatsNew.value) {
            // Keyed on the preference store, the key and the flag, so the handler is rebuilt
            // whenever one of them changes instead of keeping old references.
            val onDismiss = remember(prefs, prefsKey, showWhatsNew) {
                VideoActionLambda(prefs, prefsKey, showWhatsNew, 2)
            }
            WhatsNewDialog(onDismiss)
        }
        // Only the home tab skips the extra 8.dp top padding; every other tab gets it on top of
        // innerPadding.
        Box(
            modifier = Modifier.padding(innerPadding)
                .then(if (selectedTab == MainTab.HOME) Modifier else Modifier.padding(top = 8.dp))
                .fillMaxSize()
        ) {
            // Every tab stays composed; the hidden ones are shrunk to zero size.
            TvTabScreen(
                homeContent,
                if (selectedTab == MainTab.TV) Modifier.fillMaxSize() else Modifier.requiredSize(0.dp)
            )
            MoviesScreen(
                if (selectedTab == MainTab.MOVIES) Modifier.fillMaxSize() else Modifier.requiredSize(0.dp),
                listHeader = moviesContent, onMovieClick = onMoviesSelected, onMovieLongClick = onMoviesChanged
            )
            SeriesScreen(
                if (selectedTab == MainTab.SERIES) Modifier.fillMaxSize() else Modifier.requiredSize(0.dp),
                onSeriesClick = onSeriesChanged, onSeriesAction = onSeriesSelected
            )
            if (selectedTab == MainTab.HOME) {
                // Ordinal 0 shows the catalog, 1 and 2 show the favorites list, 3 shows history
                // and 4 shows watched content; any higher ordinal reaches the throwing arm.
                when (selectedFilter.value.ordinal) {
                    0 -> {
                        val onSectionSelected = remember { StateUpdater(sortOrder as MutableState<Any?>, selectedFilter as MutableState<Any?>, 5) }
                        val onFirstSectionAction = remember { FlagSetterAction(selectedFilter, 9) }
                        val onSecondSectionAction = remember { FlagSetterAction(selectedFilter, 10) }
                        val onThirdSectionAction = remember { FlagSetterAction(selectedFilter, 11) }
                        val onPlayWithState = remember(onPlay) { CallbackStateAction(onPlay, searchState, 7) }
                        // Keyed on isFavorite and onPlay, so a change in either builds a new
                        // action that captures the current values; the two actions differ only in
                        // their final integer argument.
                        val onPlayGuardedPrimary = remember(isFavorite, onPlay) {
                            SelectSectionAction(isFavorite, showInfoDialog, onPlay, searchState as MutableState<Boolean>, 0)
                        }
                        val onPlayGuardedSecondary = remember(isFavorite, onPlay) {
                            SelectSectionAction(isFavorite, showInfoDialog, onPlay, searchState as MutableState<Boolean>, 1)
                        }
                        val onFavoriteToggleGuarded = remember(isFavorite, onFavoriteToggle) {
                            SectionSelectAction(isFavorite, onFavoriteToggle, showInfoDialog)
                        }
                        // The ChannelEntry lambda ignores its entry and always passes
                        // FavoritesListState.TV to the remembered section updater.
                        CatalogScreen(
                            Modifier.fillMaxSize(), onFavoriteClick, { _: ChannelEntry -> onSectionSelected(FavoritesListState.TV) },
                            onFirstSectionAction, onSecondSectionAction, onThirdSectionAction,
                            onFilterChanged, onPlayWithState, { onPlayGuardedPrimary.invoke() }, { onPlayGuardedSecondary.invoke() },
                            { onFavoriteToggleGuarded.invoke() }, isFavorite
                        )
                    }

                    1, 2 -> {
                        // This arm only runs for ordinals 1 and 2, so the filter is FAVORITES_ONLY
                        // for 1 and CONTINUE_ONLY for 2.
                        val filter = when (selectedFilter.value.ordinal) {
                            0 -> ChannelListFilter.ALL
                            1 -> ChannelListFilter.FAVORITES_ONLY
                            2 -> ChannelListFilter.CONTINUE_ONLY
                            3, 4 -> ChannelListFilter.ALL
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Reading the value here means a change to sortOrder recomposes the
                        // favorites screen with the new list state.
                        val listState = sortOrder.value
                        // Each home sub-screen gets its own back handler; the handlers differ only
                        // in the integer passed to FlagSetterAction.
                        val onBack = remember { FlagSetterAction(selectedFilter, 6) }
                        FavoritesScreen(
                            onSearchQuery, onSearchChange, homeContent, onFilterChanged, onSortChange,
                            isFavorite, filter, listState, onBack
                        )
                    }

                    3 -> {
                        val onBack = remember { FlagSetterAction(selectedFilter, 7) }
                        HistoryScreen(onBack, detailsContent, Modifier.fillMaxSize())
                    }

                    4 -> {
                        val onBack = remember { FlagSetterAction(selectedFilter, 8) }
                        WatchedContentScreen(onBack, onSearchQuery, onSearchChange, Modifier.fillMaxSize())
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
