/*
 * Renders the live-TV channel tab: TvTabScreen collects categories, channels, the selected
 * category and channel, and favorite ids from two view models, then lays them out side by side in
 * landscape or as a category strip above the channel area in portrait. ChannelsContent maps a
 * ChannelsResult to a spinner, an error text, an empty-favorites hint or the channel collection,
 * and draws each channel with TvChannelGridItem or TvChannelItem. Taps travel back up as
 * callbacks, so selecting a channel, toggling a favorite and reordering favorites all end in
 * ChannelsViewModel2 calls. Grid mode is saved in shared preferences, while reorder mode lives
 * only in the screen and several effects reset it whenever its preconditions stop holding.
 */
@file:JvmName("ChannelsScreens")
package ui.channels

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items as gridItems
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.iptv.IptvProviderChecker
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

import coil.compose.AsyncImage

import kotlinx.coroutines.launch

import model2.Channel
import model2.LiveCategory

import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

import app.account.CategoriesLoadError
import app.account.CategoryMoviesViewModel
import app.account.ChannelsLoadingState
import app.account.ChannelsResult
import app.account.ChannelsSuccess
import app.account.ChannelsViewModel2
import app.account.EmptyState
import app.account.ErrorState
import app.account.LoadingState2
import app.account.LoadingState3


/**
 * Contenido de canales.
 * Gestiona los estados de carga / error / favoritos vacíos / éxito.
 *
 * - En modo cuadrícula muestra 3 columnas.
 * - En modo lista usa [listState] y permite reordenar cuando [isReorderMode] está activo.
 */
@Composable
fun ChannelsContent(
    uiState: ChannelsResult,
    selectedChannel: Channel?,
    favorites: Set<String>,
    listState: LazyListState,
    isGridMode: Boolean,
    isReorderMode: Boolean,
    isFavoritesCategory: Boolean,
    onChannelClick: (Channel) -> Unit,
    onMove: (Int, Int) -> Unit,
    onMoveToTop: (Channel) -> Unit,
    onToggleFavorite: (Channel, Boolean) -> Unit,
    modifier: Modifier,
) {

    // The outer Box takes the caller's modifier, so callers decide the size. Each state branch
    // below fills it with its own full-size Box.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Only these four result types draw anything. Any other ChannelsResult leaves the Box
        // empty.
        when (uiState) {
            is ChannelsLoadingState -> {
                // A centered spinner covers the whole area while channels load.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }

            is ErrorState -> {
                // Shows the message carried by the ErrorState, using the theme's error color.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = uiState.errorMessage,
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }

            is EmptyState -> {
                // EmptyState uses a favorites-specific hint, and TvTabScreen disables the grid
                // toggle when this state appears in the favorites category.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(
                        modifier = Modifier.padding(horizontal = 32.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The icon is decorative, so its contentDescription is null and screen
                        // readers rely on the text below.
                        Icon(
                            imageVector = Icons.Filled.FavoriteBorder,
                            contentDescription = null,
                            modifier = Modifier.size(96.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        // Puts a fixed 16.dp gap between the icon and the hint text.
                        Spacer(modifier = Modifier.height(16.dp))
                        // The fixed 220.dp width wraps the hint into a narrow, centered block no
                        // matter how wide the screen is.
                        Text(
                            text = "Selecciona tus canales favoritos tocando su corazón",
                            modifier = Modifier.width(220.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }

            is ChannelsSuccess -> {
                // TvTabScreen always passes false in landscape, so only portrait can reach the
                // grid branch.
                if (isGridMode) {
                    // -- Modo cuadrícula: 3 columnas --
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier.fillMaxSize(),
                        // Padding inferior de 120.dp para que el último canal no quede tapado
                        contentPadding = PaddingValues(8.dp, 8.dp, 8.dp, 120.dp),
                    ) {
                        // Unlike the list branch, grid items get no key, so items are tracked by
                        // position, and neither duplicate ids nor reordering matter here.
                        gridItems(uiState.channels) { channel ->
                            val isFavorite = channel.id in favorites
                            // onFavoriteToggle passes isFavorite as it was before the toggle. The
                            // caller uses that value to pick the snackbar text, so true yields
                            // "removed" and false yields "added".
                            TvChannelGridItem(
                                channel = channel,
                                isFavorite = isFavorite,
                                isSelected = channel.id == selectedChannel?.id,
                                onClick = { onChannelClick(channel) },
                                onFavoriteToggle = { onToggleFavorite(channel, isFavorite) },
                            )
                        }
                    }
                } else {
                    // -- Modo lista: lista vertical reordenable --
                    val reorderState = rememberReorderableLazyListState(listState) { from, to ->
                        if (isReorderMode) onMove(from.index, to.index)
                    }
                    // The LazyColumn and the reorderable state share listState, which TvTabScreen
                    // also scrolls from its effects. Both must refer to the same state object for
                    // drag hit-testing to line up with what is on screen.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        // Padding inferior de 120.dp para que el último canal no quede tapado
                        contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 120.dp),
                    ) {
                        // Keys come from the channel id and must be unique within the list,
                        // because the same id twice makes LazyColumn throw. ReorderableItem uses
                        // the same key, so both must stay in step for drag positions to map to the
                        // right items.
                        items(uiState.channels, key = { it.id }) { channel ->
                            ReorderableItem(reorderState, key = channel.id) {
                                // Favorite membership is an id lookup in the favorites set, so a
                                // channel counts as a favorite in every category once its id is
                                // present.
                                val isFavorite = channel.id in favorites
                                // isDraggable needs both reorder mode and the favorites category,
                                // so the drag handle and move-to-top button never show in regular
                                // categories. draggableHandle comes from the ReorderableItem scope
                                // and only takes effect if TvChannelItem attaches it.
                                TvChannelItem(
                                    channel = channel,
                                    isFavorite = isFavorite,
                                    isSelected = channel.id == selectedChannel?.id,
                                    isDraggable = isReorderMode && isFavoritesCategory,
                                    dragModifier = Modifier.draggableHandle(),
                                    onClick = { onChannelClick(channel) },
                                    onSelect = { onMoveToTop(channel) },
                                    onFavoriteToggle = { onToggleFavorite(channel, isFavorite) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}

/**
 * Item de la cuadrícula de 3 columnas.
 * Logo cuadrado arriba, nombre debajo. Corazón superpuesto en la esquina superior derecha.
 */
@Composable
fun TvChannelGridItem(
    channel: Channel,
    isFavorite: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onFavoriteToggle: () -> Unit,
) {
    // clip comes before background so the selection highlight has rounded corners. The first 3.dp
    // padding sits outside the tap and highlight area, and the second 3.dp pads the content inside
    // it.
    Column(
        modifier = Modifier
            .padding(3.dp)
            .then(
                if (isSelected) Modifier.clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.primaryContainer)
                else Modifier,
            )
            .clickable { onClick() }
            .padding(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box stacks the heart on top of the logo, and the heart is drawn second so it stays
        // visible.
        Box {
            // fillMaxWidth with aspectRatio(1f) makes the logo a square as wide as its grid cell.
            // For example, a cell 120.dp wide gives a 120.dp by 120.dp image, and Fit letterboxes
            // logos that are not square.
            AsyncImage(
                model = channel.logoUrl,
                contentDescription = channel.name,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Fit,
            )
            // The heart has its own clickable, so a tap on it reaches onFavoriteToggle and not the
            // cell's onClick. indication = null with a remembered interaction source removes the
            // ripple on the small icon.
            Icon(
                imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                contentDescription = if (isFavorite) "Quitar de favoritos" else "Añadir a favoritos",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
                    .size(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onFavoriteToggle() },
                tint = if (isFavorite) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // Puts a fixed 4.dp gap between the logo and the name.
        Spacer(modifier = Modifier.height(4.dp))
        // A single line keeps every cell in a row the same height, however long a channel name is.
        Text(
            text = channel.name,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Item de lista vertical con:
 * - Icono de arrastre y botón de acción si [isDraggable] es true
 * - Logo cuadrado de 58.dp redondeado a la izquierda
 * - Nombre del canal en negrita (máximo 2 líneas)
 * - Icono corazón a la derecha
 *
 * Gesto:
 *   - Tap en la fila → [onClick]
 *   - Tap en el icono corazón → [onFavoriteToggle]
 */
@Composable
fun TvChannelItem(
    channel: Channel,
    isFavorite: Boolean,
    isSelected: Boolean,
    isDraggable: Boolean,
    dragModifier: Modifier,
    onClick: () -> Unit,
    onSelect: () -> Unit,
    onFavoriteToggle: () -> Unit,
) {
    // Unlike the grid item, the highlight here has no clip, so it spans the full row edge to edge.
    // The 14.dp padding is applied after clickable, so it lies inside the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isSelected) Modifier.background(MaterialTheme.colorScheme.primaryContainer)
                else Modifier,
            )
            .clickable { onClick() }
            .padding(14.dp, 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The drag handle, its spacing and the move-to-top button only exist in reorder mode. That
        // is also the only time dragModifier is attached to anything.
        if (isDraggable) {
            // dragModifier is chained after size, so the drag gesture only starts on this 26.dp
            // icon, and the rest of the row still responds to taps.
            Icon(
                imageVector = Icons.Default.DragHandle,
                contentDescription = "Arrastrar",
                modifier = Modifier.size(26.dp).then(dragModifier),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Puts a 2.dp gap between the drag handle and the move-to-top button.
            Spacer(modifier = Modifier.width(2.dp))
            // onSelect is wired to onMoveToTop in ChannelsContent, so this arrow moves the channel
            // to the top of the favorites.
            IconButton(onClick = onSelect) {
                // The arrow has no contentDescription, so screen readers get no label for this
                // button.
                Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null)
            }
            // Puts a 6.dp gap between the action controls and the logo.
            Spacer(modifier = Modifier.width(6.dp))
        }

        // A fixed 58.dp square keeps the logo column aligned across rows. Fit letterboxes logos
        // that are not square inside it.
        AsyncImage(
            model = channel.logoUrl,
            contentDescription = channel.name,
            modifier = Modifier.size(58.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Fit,
        )

        // Puts a fixed 12.dp gap between the logo and the channel name.
        Spacer(modifier = Modifier.width(12.dp))


        // weight(1f) lets the name column take all width left after the fixed-size items, which
        // pushes the heart to the far right end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Names longer than two lines are cut off, which bounds the row height.
            Text(
                text = channel.name,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // Corazón: no activa el tap de la fila
        Spacer(modifier = Modifier.width(6.dp))
        // Same tap handling as in the grid item: no ripple, and the tap goes to onFavoriteToggle
        // alone.
        Icon(
            imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = if (isFavorite) "Quitar de favoritos" else "Añadir a favoritos",
            modifier = Modifier
                .size(20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onFavoriteToggle() },
            tint = if (isFavorite) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

// ---------------------------------------------------------------------------
// TVTABSCREEN — Pestaña de canales
// ---------------------------------------------------------------------------

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TvTabScreen(
    onChannelSelected: (Channel) -> Unit,
    modifier: Modifier = Modifier,
    categoriesViewModel: CategoryMoviesViewModel = koinViewModel(),
    channelsViewModel: ChannelsViewModel2 = koinViewModel(),
    filterProvider: IptvProviderChecker = koinInject(),
) {
    // Each collectAsState recomposes the screen whenever its flow emits, and every effect below is
    // keyed on these values.
    val categoriesState by categoriesViewModel.uiStateFlow.collectAsState()
    val channelsState by channelsViewModel.channelsFlow.collectAsState()
    val selectedCategory by channelsViewModel.selectedCategoryFlow.collectAsState()
    val selectedChannel by channelsViewModel.selectedChannelFlow.collectAsState()
    val favorites by channelsViewModel.favoriteIdsFlow.collectAsState()
    // The same category list state serves the landscape LazyColumn and the portrait LazyRow,
    // because only one of them is composed at a time.
    val categoriesListState = rememberLazyListState()
    val channelsListState = rememberLazyListState()
    // The snackbar state and coroutine scope are remembered, so favorite-toggle messages survive
    // recomposition, and showSnackbar runs outside composition.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // El modo cuadrícula se guarda en preferencias
    var gridMode by remember {
        // The stored value is read only once, because remember has no keys. Later changes go
        // through the LaunchedEffect on gridMode and not through this read.
        mutableStateOf(
            context.getSharedPreferences("radiovision_prefs", Context.MODE_PRIVATE).getBoolean("grid_mode", false),
        )
    }
    // Reorder mode always starts off and is never saved. Several effects below switch it off.
    var reorderMode by remember { mutableStateOf(false) }

    // The id "__favorites__" marks the virtual favorites category. It is compared here, removed
    // from loaded categories and used to build a fallback category.
    val isFavoritesSelected = selectedCategory?.categoryId == "__favorites__"

    // Categorías cargadas sin la categoría virtual de favoritos
    val categories = remember(categoriesState) {
        // Only a LoadingState3 carries categories. Any other state yields an empty list, so
        // allCategories then holds at most the favorites entry.
        val success = categoriesState as? LoadingState3
        if (success != null) {
            success.categories.filter { it.categoryId != "__favorites__" }
        } else {
            emptyList()
        }
    }

    // La categoría de favoritos va primero, solo si hay favoritos
    val allCategories = remember(favorites, categories, categoriesState) {
        // Uses the loaded favorites category if the categories state contains one, otherwise
        // builds a LiveCategory with the same id and the name "Favoritos".
        val favoritesCategory = (categoriesState as? LoadingState3)?.categories
            ?.firstOrNull { it.categoryId == "__favorites__" }
            ?: LiveCategory("__favorites__", "Favoritos")
        // For example, with favorites {a} and categories [News, Sports] the result is [Favoritos,
        // News, Sports]. With no favorites it is just [News, Sports], so the favorites entry
        // disappears from the strip.
        if (favorites.isNotEmpty()) listOf(favoritesCategory) + categories else categories
    }

    // Controls whether the category picker sheet is composed at the bottom of the outer Box.
    var showCategoryDialog by remember { mutableStateOf(false) }

    // The pull-to-refresh indicator stays visible while either categories or channels are loading.
    val isRefreshing = categoriesState is LoadingState2 || channelsState is ChannelsLoadingState

    // Reloads both sources together, so one pull refreshes both the category list and the channels
    // of the current category.
    val onRefresh: () -> Unit = {
        categoriesViewModel.loadMovies()
        channelsViewModel.reloadSelectedCategory()
    }

    // ── Carga inicial ──
    LaunchedEffect(Unit) {
        // Runs once each time the screen enters composition. start receives the provider checker
        // before categories are requested.
        channelsViewModel.start(filterProvider)
        categoriesViewModel.loadMovies()
    }

    // ── Guarda el modo cuadrícula ──
    LaunchedEffect(gridMode) {
        // Runs on every gridMode change and also on first composition, when it writes back the
        // value just read. apply() saves asynchronously without blocking the UI thread.
        context.getSharedPreferences("radiovision_prefs", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("grid_mode", gridMode)
            .apply()
    }

    // ── Selecciona la primera categoría si no hay ninguna ──
    LaunchedEffect(categoriesState, selectedCategory, favorites) {
        // Only when categories have loaded and nothing is selected does this pick the first entry
        // of allCategories. That entry is favorites whenever there is at least one favorite.
        if (selectedCategory == null && categoriesState is LoadingState3) {
            // firstOrNull makes this do nothing when allCategories is empty, so a load with no
            // categories and no favorites leaves nothing selected.
            allCategories.firstOrNull()?.let { channelsViewModel.selectCategory(it) }
        }
    }

    // ── Sale de favoritos si se han quedado vacíos ──
    LaunchedEffect(isFavoritesSelected, favorites, categories) {
        // When the last favorite is removed while viewing favorites, this switches to the first
        // regular category. With no regular categories, favorites stay selected and show the
        // EmptyState.
        if (isFavoritesSelected && favorites.isEmpty()) {
            categories.firstOrNull()?.let { channelsViewModel.selectCategory(it) }
        }
    }

    // ── Desplaza la lista de categorías a la seleccionada ──
    LaunchedEffect(selectedCategory, allCategories) {
        // The lookup compares category ids, so a selected category that is not in the list gives
        // -1 and no scroll.
        val index = allCategories.indexOfFirst { it.categoryId == selectedCategory?.categoryId }
        // animateScrollToItem suspends until the scroll ends. A new key value cancels it and
        // starts again.
        if (index >= 0) categoriesListState.animateScrollToItem(index)
    }

    // ── Al cambiar de categoría: vuelve arriba y sale del modo reordenar ──
    LaunchedEffect(selectedCategory) {
        // This also runs on first composition, so reorder mode is off and the list is at the top
        // before any category is chosen.
        reorderMode = false
        channelsListState.scrollToItem(0)
    }

    // ── Reordenar solo en lista y en favoritos ──
    LaunchedEffect(gridMode, isFavoritesSelected) {
        // Makes sure reorder mode is only active in list mode while favorites is the selected
        // category. Switching to the grid or leaving favorites turns it off.
        if (gridMode || !isFavoritesSelected) reorderMode = false
    }

    // ── Desplaza la lista de canales al canal seleccionado ──
    LaunchedEffect(selectedCategory, selectedChannel, channelsState) {
        // Skipped during reordering, so a new channelsState emitted while the user drags favorites
        // does not pull the list back to the selected channel.
        if (reorderMode) return@LaunchedEffect
        // Channels are only available in ChannelsSuccess. Any other state ends the effect without
        // scrolling.
        val channels = (channelsState as? ChannelsSuccess)?.channels ?: return@LaunchedEffect
        // If the selected channel is not in the current category, index is -1 and the list keeps
        // its position.
        val index = channels.indexOfFirst { it.id == selectedChannel?.id }
        // scrollToItem jumps without animation, so the selected channel shows at the top of the
        // list right away when the list appears or changes.
        if (index >= 0) channelsListState.scrollToItem(index)
    }

    // This is read from the current configuration, so rotating the device recomposes the screen
    // into the other layout branch.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        if (isLandscape) {
            // ── HORIZONTAL: categorías a la izquierda, canales a la derecha ──
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
            ) {
                // The weights 1f and 2f split the row into one third for categories and two thirds
                // for channels. For example, a 900.dp wide screen gives roughly 300.dp and 600.dp,
                // minus the divider.
                Box(modifier = Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.TopStart) {
                    // The landscape column shows its own spinner and error text for categories.
                    // Portrait only shows the strip once categories have loaded.
                    when (categoriesState) {
                        is LoadingState2 -> {
                            // A centered spinner fills the category column while categories load.
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        }

                        is CategoriesLoadError -> {
                            // A fixed error text replaces the category column when categories fail
                            // to load.
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Text(
                                    text = "No se pudieron cargar las categorías.",
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    color = MaterialTheme.colorScheme.error,
                                )
                            }
                        }

                        is LoadingState3 -> {
                            // Scrolling this list with categoriesListState is what lets the scroll
                            // effect bring the selected category into view.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = categoriesListState,
                            ) {
                                // Items have no key here, so they are tracked by position in
                                // allCategories.
                                items(allCategories) { category ->
                                    val isSelected = category.categoryId == selectedCategory?.categoryId
                                    // The whole full-width row is the tap target, and the
                                    // highlight uses the theme's primaryContainer color.
                                    Text(
                                        text = category.name,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .then(
                                                if (isSelected) Modifier.background(MaterialTheme.colorScheme.primaryContainer)
                                                else Modifier,
                                            )
                                            .clickable { channelsViewModel.selectCategory(category) }
                                            .padding(horizontal = 16.dp, vertical = 12.dp),
                                    )
                                }
                            }
                        }
                    }
                }

                // A thin divider separates the category column from the channels.
                VerticalDivider()

                // Pulling down anywhere over the channel side refreshes both categories and
                // channels through onRefresh.
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = onRefresh,
                    modifier = Modifier.weight(2f).fillMaxHeight(),
                ) {
                    // isGridMode is forced to false, so landscape always shows the list, whatever
                    // gridMode holds. The saved preference is not changed.
                    ChannelsContent(
                        uiState = channelsState,
                        selectedChannel = selectedChannel,
                        favorites = favorites,
                        listState = channelsListState,
                        isGridMode = false,
                        isReorderMode = reorderMode,
                        isFavoritesCategory = isFavoritesSelected,
                        onChannelClick = { channel ->
                            channelsViewModel.selectChannel(channel)
                            onChannelSelected(channel)
                        },
                        onMove = { from, to -> channelsViewModel.reorderFavorites(from, to) },
                        onMoveToTop = { channel -> channelsViewModel.moveFavoriteToTop(channel.id) },
                        onToggleFavorite = { channel, isFavorite ->
                            channelsViewModel.toggleFavorite(channel)
                            coroutineScope.launch {
                                // The isFavorite flag is captured before toggleFavorite runs, so
                                // it describes the old state. True shows "Quitado de favoritos"
                                // and false shows "Añadido a favoritos".
                                snackbarHostState.showSnackbar(
                                    if (isFavorite) "Quitado de favoritos" else "Añadido a favoritos",
                                )
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        } else {
            // ── VERTICAL: categorías arriba, canales y barra flotante de acciones ──
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The outer Box lets the floating action bar overlay the channel content below it.
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = onRefresh,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The category strip sits above the channels, and ChannelsContent takes the
                    // remaining height through weight(1f).
                    Column(modifier = Modifier.fillMaxSize()) {
                        // While categories load or after they fail, no strip is shown and the
                        // channels take the full height.
                        if (categoriesState is LoadingState3) {
                            // Scrolls horizontally with the same categoriesListState that the
                            // landscape column uses.
                            LazyRow(
                                state = categoriesListState,
                                contentPadding = PaddingValues(horizontal = 8.dp),
                            ) {
                                // Items have no key here, so they are tracked by position in
                                // allCategories.
                                items(allCategories) { category ->
                                    val isSelected = category.categoryId == selectedCategory?.categoryId
                                    // clip comes before background so the selected category looks
                                    // like a rounded pill. The inner padding lies inside the tap
                                    // area.
                                    Text(
                                        text = category.name,
                                        modifier = Modifier
                                            .padding(4.dp)
                                            .clip(RoundedCornerShape(16.dp))
                                            .then(
                                                if (isSelected) Modifier.background(MaterialTheme.colorScheme.primaryContainer)
                                                else Modifier,
                                            )
                                            .clickable { channelsViewModel.selectCategory(category) }
                                            .padding(horizontal = 12.dp, vertical = 6.dp),
                                    )
                                }
                            }
                        }
                        // Unlike landscape, this call passes the real gridMode, so the grid layout
                        // is only reachable in portrait.
                        ChannelsContent(
                            uiState = channelsState,
                            selectedChannel = selectedChannel,
                            favorites = favorites,
                            listState = channelsListState,
                            isGridMode = gridMode,
                            isReorderMode = reorderMode,
                            isFavoritesCategory = isFavoritesSelected,
                            onChannelClick = { channel ->
                                channelsViewModel.selectChannel(channel)
                                onChannelSelected(channel)
                            },
                            onMove = { from, to -> channelsViewModel.reorderFavorites(from, to) },
                            onMoveToTop = { channel -> channelsViewModel.moveFavoriteToTop(channel.id) },
                            onToggleFavorite = { channel, isFavorite ->
                                channelsViewModel.toggleFavorite(channel)
                                coroutineScope.launch {
                                    // Same message choice as in landscape: the pre-toggle flag
                                    // picks "removed" or "added".
                                    snackbarHostState.showSnackbar(
                                        if (isFavorite) "Quitado de favoritos" else "Añadido a favoritos",
                                    )
                                }
                            },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }

                // The bar is aligned to the bottom center over the channel content, which is why
                // the channel layouts reserve 120.dp of bottom padding.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(24.dp, 34.dp)
                        .clip(RoundedCornerShape(32.dp))
                        .background(accentColor)
                        .padding(8.dp, 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This holds only when favorites is selected and has no channels. It disables
                    // the grid toggle so the empty hint cannot be switched to a grid.
                    val isFavoritesEmpty = isFavoritesSelected && channelsState is EmptyState
                    // Reordering needs at least two channels in the favorites category. For
                    // example, a single favorite gives size 1, so canReorder is false and no edit
                    // button appears.
                    val canReorder = if (isFavoritesSelected && channelsState is ChannelsSuccess) {
                        (channelsState as ChannelsSuccess).channels.size > 1
                    } else {
                        false
                    }

                    // The edit button and its divider only appear when reordering makes sense, so
                    // the bar shrinks to two buttons otherwise.
                    if (canReorder) {
                        // The button is disabled in grid mode because dragging only exists in the
                        // list. It toggles between the edit and check icons.
                        IconButton(
                            onClick = { reorderMode = !reorderMode },
                            enabled = !gridMode,
                        ) {
                            // Shows a check icon while reordering and a pencil icon otherwise. It
                            // has no contentDescription.
                            Icon(
                                imageVector = if (reorderMode) Icons.Filled.Check else Icons.Filled.Edit,
                                contentDescription = null,
                            )
                        }
                        // A 1.dp by 24.dp translucent black bar serves as a divider between
                        // buttons.
                        Box(
                            modifier = Modifier
                                .height(24.dp)
                                .width(1.dp)
                                .background(Color.Black.copy(alpha = 0.25f)),
                        )
                    }

                    // The enabled flag and the guard in onClick both stop the grid toggle while
                    // favorites are empty.
                    IconButton(
                        onClick = { if (!isFavoritesEmpty) gridMode = !gridMode },
                        enabled = !isFavoritesEmpty,
                    ) {
                        // The icon shows the mode a tap switches to: a list icon in grid mode, a
                        // grid icon in list mode.
                        Icon(
                            imageVector = if (gridMode) Icons.Filled.List else Icons.Filled.GridView,
                            contentDescription = null,
                        )
                    }
                    // A 1.dp by 24.dp translucent black bar divides the grid toggle from the menu
                    // button.
                    Box(
                        modifier = Modifier
                            .height(24.dp)
                            .width(1.dp)
                            .background(Color.Black.copy(alpha = 0.25f)),
                    )

                    // Opens the category picker sheet by setting showCategoryDialog.
                    IconButton(onClick = { showCategoryDialog = true }) {
                        Icon(imageVector = Icons.Filled.Menu, contentDescription = null)
                    }
                }
            }
        }

        // The sheet is composed only while showCategoryDialog is true. The last lambda sets it
        // back to false, which removes the sheet.
        if (showCategoryDialog) {
            // The arguments are positional: the categories including favorites, the current
            // selection, a callback that selects a category in the view model, and the dismiss
            // callback.
            CategoryPickerSheet(
                allCategories,
                selectedCategory,
                { category -> channelsViewModel.selectCategory(category) },
                { showCategoryDialog = false },
            )
        }

        // The snackbar host is declared last in the outer Box, so it draws above both layouts and
        // the action bar, at the bottom center.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) { data ->
            Snackbar(snackbarData = data)
        }
    }

}
