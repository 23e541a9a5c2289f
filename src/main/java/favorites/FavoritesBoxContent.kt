/*
 * Lays out a favorites screen as a column inside a `BoxWithConstraintsScope`. Below an optional
 * continue-watching header sits an optional channel grid panel, whose height in compact mode lives
 * in a remembered float state driven by a drag handle. In compact mode a toolbar, a tab selector
 * and a per-tab body follow. The toolbar buttons only flip caller-owned `MutableState` flags
 * chosen by `selectedTab`, and the body reads those same flags to pick which list or grid
 * composable to show. User actions inside those composables are forwarded to `repository` or
 * `favoritesSource`, so this class holds no data of its own beyond the panel height and the dialog
 * flag.
 */
package favorites

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.library.SeriesRepository
import app.account.ChannelsViewModel2
import app.account.ProgressViewModel

/**
 * Holds every value and callback the layout needs, fixed at construction. The `MutableState`
 * fields are shared with the caller: writes here are seen by whoever else holds them, and changes
 * they make recompose this content. The `State` fields are only read through `.value`, so
 * composition tracks them.
 */
class FavoritesBoxContent(
    private val tabIndex: Int,
    private val contentFilter: ContinueFilter,
    private val onBack: (() -> Unit)?,
    private val isSwipeable: Boolean,
    private val showPanel: Boolean,
    private val isCompact: Boolean,
    private val density: Density,
    private val selectedTab: MutableIntState,
    private val hasFilters: Boolean,
    private val onItemClick: (Any) -> Unit,
    private val onQueryChange: (String) -> Unit,
    private val repository: ProgressViewModel,
    private val items: State<List<Any>>,
    private val isLoading: Boolean,
    private val tabCount: Int,
    private val isWide: Boolean,
    private val showFilter: MutableState<Boolean>,
    private val showSort: MutableState<Boolean>,
    private val showGrid: MutableState<Boolean>,
    private val showOptions: MutableState<Boolean>,
    private val showSearch: MutableState<Boolean>,
    private val showMenu: MutableState<Boolean>,
    private val isFavoriteOnly: Boolean,
    private val accentColor: Color,
    private val showTv: MutableState<Boolean>,
    private val showSeries: MutableState<Boolean>,
    private val showMovies: MutableState<Boolean>,
    private val isSearchActive: Boolean,
    private val favoritesSource: ChannelsViewModel2,
    private val onRemove: (Any) -> Unit,
    private val tvItems: State<List<Any>>,
    private val onSeriesClick: (Any) -> Unit,
    private val seriesItems: State<List<Any>>,
    private val sortOrder: SeriesRepository,
    private val onMovieClick: (Any) -> Unit,
    private val movieItems: State<List<Any>>,
    private val searchQuery: MutableState<String>,
    private val groupedTv: State<Map<String, List<Any>>>,
    private val groupedSeries: State<Map<String, List<Any>>>,
    private val seriesKeys: State<Set<Any>>,
) {

    // Called as a function with the enclosing box scope, so sizes can be derived from the box's
    // measured `maxHeight`.
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val maxHeight = scope.maxHeight
        // This is the drag limit for the panel. For example, with a `maxHeight` of 800dp it is
        // 576dp (0.72 × 800).
        val twoThirdHeight = maxHeight * 0.72f
        // This is the panel's starting and reset height. For example, with a `maxHeight` of 800dp
        // it is 400dp.
        val halfHeight = maxHeight * 0.5f

        // Altura arrastável do painel inferior
        val panelHeight: MutableFloatState = remember(tabIndex, maxHeight) {
            // Keyed on `tabIndex` and `maxHeight`, so a new tab index or a resized box discards
            // any dragged height and starts over at half the box height.
            mutableFloatStateOf(halfHeight.value)
        }

        // Layout raiz
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header and the empty placeholder further down are tied to the same continue-only
            // filter, so that mode always shows the header.
            if (contentFilter == ContinueFilter.CONTINUE_ONLY) {
                ContinueWatchingHeader(onBack)
            }

            // The panel appears only when both flags are set. Otherwise nothing takes its place
            // unless the filter is continue-only, which shows an empty state instead.
            if (isSwipeable && showPanel) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (isCompact) {
                                // In compact mode the panel has a fixed height read from the drag
                                // state. Outside compact mode it shares the column's leftover
                                // space by weight.
                                Modifier.height(panelHeight.floatValue.dp)
                            } else {
                                Modifier.weight(1f)
                            }
                        )
                        .clipToBounds(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Arguments are positional and map to the grid's parameters by order. The
                    // final boolean is false only under the continue-only filter.
                    ChannelsGridContent(
                        items.value,
                        { item: Any -> onItemClick(item) },
                        { query: String -> onQueryChange(query) },
                        { item: Any -> repository.openItem(item, onItemClick) },
                        { item: Any -> repository.removeProgress(item) },
                        contentFilter != ContinueFilter.CONTINUE_ONLY,
                    )
                }

                // Alça para redimensionar o painel: arrastar muda a altura, duplo toque restaura metade
                if (isCompact) {
                    // The 20dp handle does two things. A double tap restores the half height. An
                    // empty `onClick` is required by `combinedClickable`, and `indication = null`
                    // removes the press ripple.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                            .background(Color(0xFF111827))
                            .combinedClickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onDoubleClick = { panelHeight.floatValue = halfHeight.value },
                                onClick = {},
                            )
                            .draggable(
                                state = rememberDraggableState { delta ->
                                    val deltaDp = with(density) { delta.toDp() }
                                    // Drag deltas arrive in pixels and are converted to dp before
                                    // being added. For example, at density 2.0 a 60px drag moves a
                                    // 400dp panel to 430dp. The result is clamped to
                                    // 0..`twoThirdHeight`, so the panel can collapse fully but
                                    // never exceed 0.72 of the box.
                                    panelHeight.floatValue = (panelHeight.floatValue + deltaDp.value)
                                        .coerceIn(0f, twoThirdHeight.value)
                                },
                                orientation = Orientation.Vertical,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // This is the visual grip drawn in the centre of the handle and has no
                        // behaviour of its own.
                        Box(
                            modifier = Modifier
                                .width(36.dp)
                                .height(4.dp)
                                .background(
                                    Color.White.copy(alpha = 0.25f),
                                    RoundedCornerShape(2.dp),
                                ),
                        )
                    }
                }
            } else {
                if (contentFilter == ContinueFilter.CONTINUE_ONLY) {
                    EmptyContinueWatching(Modifier.weight(1f))
                }
            }

            // The toolbar, tab selector and tab body exist only in compact mode.
            if (isCompact) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(end = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The back button is shown only when a back callback was supplied.
                    if (onBack != null) {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }

                    // The title takes `weight(1f)`, which pushes the following icon buttons to the
                    // row's end.
                    Text(
                        text = "Favoritos",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )

                    // The star button appears only when loading is done, there is more than one
                    // tab and the layout is not wide.
                    val isToggle = !isLoading && tabCount > 1 && !isWide
                    // Each tab index flips a different flag: 0 flips `showOptions`, 1 flips
                    // `showMenu`, 2 flips `showSearch`. Any other `selectedTab` value makes the
                    // tap do nothing.
                    if (isToggle) {
                        IconButton(
                            onClick = {
                                when (selectedTab.intValue) {
                                    0 -> showOptions.value = !showOptions.value
                                    1 -> showMenu.value = !showMenu.value
                                    2 -> showSearch.value = !showSearch.value
                                }
                            },
                        ) {
                            // The star's tint comes from the `isFavoriteOnly` constructor value,
                            // not from the flag the button toggles.
                            Icon(
                                Icons.Filled.Star,
                                contentDescription = null,
                                tint = if (isFavoriteOnly) accentColor else LocalContentColor.current,
                            )
                        }
                    }

                    // The search button flips the current tab's flag, and the body passes that
                    // flag to the matching list. Its tint follows `isSearchActive` rather than
                    // those flags.
                    if (!isLoading) {
                        IconButton(
                            onClick = {
                                when (selectedTab.intValue) {
                                    0 -> showTv.value = !showTv.value
                                    1 -> showMovies.value = !showMovies.value
                                    2 -> showSeries.value = !showSeries.value
                                }
                            },
                        ) {
                            Icon(
                                Icons.Filled.Search,
                                contentDescription = null,
                                tint = if (isSearchActive) accentColor else LocalContentColor.current,
                            )
                        }
                    }

                    // Alterna o modo de edição da aba atual
                    if (!isLoading) {
                        // Each branch flips the tab's edit flag and also clears that tab's
                        // star-button flag, so the two are never both left on by this button. The
                        // pairs are `showFilter`/`showOptions`, `showGrid`/`showMenu` and
                        // `showSort`/`showSearch`.
                        IconButton(
                            onClick = {
                                when (selectedTab.intValue) {
                                    0 -> {
                                        showFilter.value = !showFilter.value
                                        showOptions.value = false
                                    }
                                    1 -> {
                                        showGrid.value = !showGrid.value
                                        showMenu.value = false
                                    }
                                    2 -> {
                                        showSort.value = !showSort.value
                                        showSearch.value = false
                                    }
                                }
                            },
                        ) {
                            // The icon shown depends only on `isWide`, not on the current edit
                            // flags.
                            Icon(
                                if (isWide) Icons.Filled.Done else Icons.Filled.Edit,
                                contentDescription = null,
                            )
                        }
                    }
                }

                // The dialog flag is local to this composition, and the dialog can only be opened
                // by the tab selector's callback.
                val showFilterDialog = remember { mutableStateOf(false) }
                if (showFilterDialog.value) {
                    AlertDialog(
                        onDismissRequest = { showFilterDialog.value = false },
                        confirmButton = {
                            TextButton(onClick = { showFilterDialog.value = false }) {
                                Text(text = "OK")
                            }
                        },
                        title = {},
                        text = {},
                        containerColor = MaterialTheme.colorScheme.surface,
                    )
                }

                // Tab labels are passed in TV, series, movies order. Selecting a tab writes
                // `selectedTab`, which drives both the toolbar buttons and the body below. When
                // `hasFilters` is false, the selector gets an empty index set and no callback.
                FavTabSelector(
                    listOf(
                        FavoriteCategory.TV.label,
                        FavoriteCategory.SERIES.label,
                        FavoriteCategory.MOVIES.label,
                    ),
                    selectedTab.intValue,
                    { v: Int -> selectedTab.intValue = v },
                    Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                    if (hasFilters) setOf(2, 1) else emptySet(),
                    if (hasFilters) ({ showFilterDialog.value = true }) else null,
                )

                // The body fills whatever height remains under the selector. When `selectedTab` is
                // outside 0..2, no branch matches and the body stays empty.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    when (selectedTab.intValue) {
                        0 -> {
                            // An empty TV list also turns `showTv` off, so the flag is already
                            // cleared when items later return.
                            if (tvItems.value.isEmpty()) {
                                showTv.value = false
                                EmptyFavorites(FavoriteCategory.TV)
                            } else if (showFilter.value) {
                                TvFavoritesEditList(
                                    tvItems.value,
                                    searchQuery.value,
                                    showTv.value,
                                    { channel: Any ->
                                        favoritesSource.playChannel(channel, searchQuery.value, onRemove)
                                    },
                                    { channel: Any -> favoritesSource.removeFavorite(channel, tvItems.value) },
                                    { from: Int, to: Int -> favoritesSource.moveFavorite(from, to) },
                                )
                            } else {
                                TvFavoritesList(
                                    tvItems.value,
                                    searchQuery.value,
                                    showOptions.value,
                                    showTv.value,
                                    { channel: Any ->
                                        favoritesSource.playChannel(channel, searchQuery.value, onRemove)
                                    },
                                    { from: Int, to: Int -> favoritesSource.moveFavorite(from, to) },
                                    { channel: Any -> favoritesSource.toggleFavorite(channel) },
                                    { channel: Any -> favoritesSource.removeFavorite(channel, tvItems.value) },
                                )
                            }
                        }
                        2 -> {
                            // An empty series list clears `showSeries` before showing the empty
                            // placeholder.
                            if (seriesItems.value.isEmpty()) {
                                showSeries.value = false
                                EmptyFavorites(FavoriteCategory.MOVIES)
                            } else if (isWide) {
                                SeriesGridEditContent(
                                    seriesItems.value,
                                    showSeries.value,
                                    groupedTv.value,
                                    onSeriesClick,
                                    { item: Any -> repository.removeFavorite(item, seriesItems.value) },
                                    { from: Int, to: Int -> repository.moveFavorite(from, to) },
                                )
                            } else {
                                // The non-wide series grid also receives `isFavoriteOnly` and a
                                // toggle callback, which the edit variant does not get.
                                SeriesGridContent(
                                    seriesItems.value,
                                    isFavoriteOnly,
                                    showSeries.value,
                                    groupedTv.value,
                                    onSeriesClick,
                                    { from: Int, to: Int -> repository.moveFavorite(from, to) },
                                    { item: Any -> repository.toggleFavorite(item) },
                                    { item: Any -> repository.removeFavorite(item, seriesItems.value) },
                                )
                            }
                        }
                        1 -> {
                            // An empty movie list clears `showMovies` before showing the empty
                            // placeholder.
                            if (movieItems.value.isEmpty()) {
                                showMovies.value = false
                                EmptyFavorites(FavoriteCategory.SERIES)
                            } else if (isWide) {
                                MoviesListEditContent(
                                    movieItems.value,
                                    showMovies.value,
                                    sortOrder,
                                    groupedSeries.value,
                                    seriesKeys.value,
                                    onMovieClick,
                                    { item: Any -> repository.removeFavorite(item, movieItems.value) },
                                    { from: Int, to: Int -> repository.moveFavorite(from, to) },
                                )
                            } else {
                                // Remove callbacks pass the movie list as it is when the callback
                                // runs, together with the item, to `repository.removeFavorite`.
                                MoviesListContent(
                                    movieItems.value,
                                    isFavoriteOnly,
                                    showMovies.value,
                                    sortOrder,
                                    groupedSeries.value,
                                    seriesKeys.value,
                                    onMovieClick,
                                    { from: Int, to: Int -> repository.moveFavorite(from, to) },
                                    { item: Any -> repository.toggleFavorite(item) },
                                    { item: Any -> repository.removeFavorite(item, movieItems.value) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
