/*
 * Lets the user show, hide and reorder content categories in three tabs (Live, VOD, Series), each
 * backed by its own HomeViewModel flow of CategoriesLoadingState. HiddenCategoriesScreen holds the
 * UI state (selected tab, edit mode, menu, pending bulk action). It passes the current tab's
 * state, plus matching toggle and move callbacks, into ReorderableCategoriesList. That list
 * renders a spinner, an error or a message, or a reorderable LazyColumn once data has loaded.
 * TabSelector draws the pill-shaped tab row and reports taps back through onSelect, and bulk
 * show/hide runs only after a confirmation dialog.
 */
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.CategoriesLoadingState
import app.account.HomeViewModel
import favorites.ContentType
import sh.calvin.reorderable.rememberReorderableLazyListState
import org.koin.compose.viewmodel.koinViewModel

/**
 * Screen entry point; the view model defaults to one resolved by Koin, and excludeTv is passed
 * unchanged to every list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HiddenCategoriesScreen(
    onBack: () -> Unit,
    excludeTv: Boolean,
    viewModel: HomeViewModel = koinViewModel()
) {
    // All three flows are collected for the whole screen whatever tab is selected, and collection
    // pauses while the lifecycle is below STARTED.
    val categoriesState by viewModel.categoriesFlow.collectAsStateWithLifecycle()
    val moviesState by viewModel.moviesFlow.collectAsStateWithLifecycle()
    val seriesState by viewModel.seriesFlow.collectAsStateWithLifecycle()

    // 0 is Live, 1 is VOD and 2 is Series, matching the order of labels passed to TabSelector;
    // held with remember only, so it resets to Live on configuration change.
    var selectedTab by remember { mutableIntStateOf(0) }
    // Edit mode flag shared by all three tabs: the pencil icon flips it, lists receive it as
    // editing, and item taps while it is off open the edit-mode hint dialog.
    var expandedState by remember { mutableStateOf(false) }
    // Open state of the overflow dropdown menu.
    var expandedHidden by remember { mutableStateOf(false) }

    // Accent used only to tint the pencil icon while edit mode is on.
    val accentColor = Color(0xFF00C8A0)
    val contentType = ContentType.TV

    // Chosen again on every recomposition from the current tab, so a menu tap captures the
    // reference for the tab visible at that moment; for example on VOD (1) "Mostrar todas" stores
    // showAllVod. Any index other than 1 or 2 falls back to the Live variant.
    val showAllAction = when (selectedTab) {
        1 -> viewModel::showAllVod
        2 -> viewModel::showAllSeries
        else -> viewModel::showAll
    }

    // Same tab mapping as showAllAction, for hiding instead of showing.
    val hideAllAction = when (selectedTab) {
        1 -> viewModel::hideAllVod
        2 -> viewModel::hideAllSeries
        else -> viewModel::hideAll
    }

    // The bulk action waiting for confirmation; non-null means the dialog is shown, and every
    // dialog button or dismissal clears it, so the action runs at most once per menu tap.
    var pendingAction by remember { mutableStateOf<(() -> Unit)?>(null) }
    // Drives the edit-mode hint dialog; set by list item taps while editing is off.
    var showConfirm by remember { mutableStateOf(false) }

    // Confirmation for the bulk show/hide action chosen in the top bar menu
    if (pendingAction != null) {
        // Confirm invokes the stored action before clearing it; dismissing or pressing Cancelar
        // only clears it, so nothing reaches the view model.
        AlertDialog(
            onDismissRequest = { pendingAction = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        pendingAction?.invoke()
                        pendingAction = null
                    }
                ) {
                    Text("Confirmar")
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingAction = null }) {
                    Text("Cancelar")
                }
            },
            title = { Text("Confirmar acción") },
            text = {
                Text("Esta acción modificará todas las categorías visibles. ¿Desea continuar?")
            },
            containerColor = Color(0xFF1A1F2E),
            titleContentColor = Color.White,
            textContentColor = Color.White.copy(alpha = 0.8f)
        )
    }

    // Informational only: its single button closes it and changes no state besides showConfirm.
    if (showConfirm) {
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            confirmButton = {
                TextButton(onClick = { showConfirm = false }) {
                    Text("Entendido")
                }
            },
            title = { Text("Modo edición") },
            text = { Text("Activa el modo edición para mostrar u ocultar categorías.") },
            containerColor = Color(0xFF1A1F2E)
        )
    }

    Scaffold(
        containerColor = MaterialTheme.colorScheme.background,
        topBar = {
            TopAppBar(
                title = { Text("Categorías ocultas") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { expandedState = !expandedState }) {
                        // Tinted with the accent while edit mode is on, otherwise the ambient
                        // content color, so the icon doubles as the mode indicator.
                        Icon(
                            Icons.Filled.Edit,
                            contentDescription = null,
                            tint = if (expandedState) accentColor else LocalContentColor.current
                        )
                    }
                    Box {
                        // The surrounding Box anchors the DropdownMenu to this button so the menu
                        // opens next to it.
                        IconButton(onClick = { expandedHidden = true }) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(
                            expanded = expandedHidden,
                            onDismissRequest = { expandedHidden = false }
                        ) {
                            // Each item closes the menu first and then only stages the action; the
                            // view model is not called until the dialog is confirmed.
                            DropdownMenuItem(
                                text = { Text("Mostrar todas") },
                                onClick = {
                                    expandedHidden = false
                                    pendingAction = showAllAction
                                }
                            )
                            DropdownMenuItem(
                                text = { Text("Ocultar todas") },
                                onClick = {
                                    expandedHidden = false
                                    pendingAction = hideAllAction
                                }
                            )
                        }
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Tabs 1 and 2 are passed in set and drawn dimmed, but TabSelector still calls
            // onSelect for them, so they stay selectable.
            TabSelector(
                tabs = arrayListOf("Live", "VOD", "Series"),
                selectedIndex = selectedTab,
                onSelect = { selectedTab = it },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                set = setOf(1, 2)
            )

            // Each branch is a separate call site, so the list and reorder state remembered inside
            // ReorderableCategoriesList start fresh whenever the tab changes.
            when (selectedTab) {
                // Each tab pairs its own state flow with toggle and move callbacks for the same
                // content kind; mixing them would apply a toggle or move to the wrong list.
                0 -> ReorderableCategoriesList(
                    result = categoriesState,
                    onToggle = viewModel::toggleCategory,
                    editing = expandedState,
                    excludeTv = excludeTv,
                    onMove = viewModel::moveHiddenCategory,
                    onItemClick = { if (!expandedState) showConfirm = true }
                )

                1 -> ReorderableCategoriesList(
                    result = moviesState,
                    onToggle = viewModel::toggleVodCategory,
                    editing = expandedState,
                    excludeTv = excludeTv,
                    onMove = viewModel::moveHiddenVod,
                    onItemClick = { if (!expandedState) showConfirm = true }
                )

                2 -> ReorderableCategoriesList(
                    result = seriesState,
                    onToggle = viewModel::toggleSeriesCategory,
                    editing = expandedState,
                    excludeTv = excludeTv,
                    onMove = viewModel::moveHiddenSeries,
                    onItemClick = { if (!expandedState) showConfirm = true }
                )

                else -> PlaceholderContent()
            }
        }
    }
}

/**
 * Fills the available space with a centered "Próximamente" label; the screen renders it for a
 * selectedTab outside 0 to 2.
 */
@Composable
fun PlaceholderContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "Próximamente",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Maps one CategoriesLoadingState to its view; only Loaded produces a list, and onToggle, onMove
 * and onItemClick are forwarded untouched to reorderableCategoryItems.
 */
@Composable
fun ReorderableCategoriesList(
    result: CategoriesLoadingState,
    onToggle: (Int) -> Unit,
    editing: Boolean,
    excludeTv: Boolean,
    onMove: (Int, Int) -> Unit,
    onItemClick: (Int) -> Unit,
) {
    when (result) {
        // LogOut and WrongProvider share one centered box and differ only in the message chosen by
        // the equality check below.
        CategoriesLoadingState.LogOut, CategoriesLoadingState.WrongProvider -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (result == CategoriesLoadingState.LogOut) "Sesión cerrada. Inicia sesión para ver las categorías."
                else "El proveedor de esta cuenta no ofrece este tipo de contenido.",
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        // Idle is treated like Loading, so a tab that has not started loading still shows a
        // spinner rather than an empty list.
        CategoriesLoadingState.Idle, CategoriesLoadingState.Loading -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        }

        is CategoriesLoadingState.Error -> Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Every Error gets the same fixed message in the theme's error color; nothing from the
            // error value is displayed.
            Text(
                text = "No se pudieron cargar las categorías.",
                color = MaterialTheme.colorScheme.error
            )
        }

        is CategoriesLoadingState.Loaded -> {
            // Remembered only while the state is Loaded, so leaving Loaded and coming back resets
            // the scroll position.
            val listState = rememberLazyListState()
            // On each drag step the library reports the dragged and target items; from.index and
            // to.index are positions in this LazyColumn and go to onMove unchanged.
            val reorderState = rememberReorderableLazyListState(listState) { from, to ->
                onMove(from.index, to.index)
            }
            // Shares listState with reorderState so the drag logic can read item positions and
            // scroll the list while dragging.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
            ) {
                // Rows, drag handling and toggles come from reorderableCategoryItems, which
                // receives the reorder state and the editing flag.
                reorderableCategoryItems(
                    result = result,
                    reorderState = reorderState,
                    excludeTv = excludeTv,
                    onItemClick = onItemClick,
                    onToggle = onToggle,
                    editing = editing,
                    onMove = onMove,
                )
            }
        }
    }
}

/**
 * Draws one equal-width button per label and reports the tapped index; set only affects colors,
 * not whether a tab responds.
 */
@Composable
fun TabSelector(
    tabs: ArrayList<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier,
    set: Set<Int>,
) {
    // RoundedCornerShape(50) is a 50 percent corner radius, giving a pill; the 4.dp padding comes
    // after the clip, so it insets the buttons inside the clipped area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(50))
            .then(Modifier.padding(4.dp)),
        horizontalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        tabs.forEachIndexed { index, label ->
            val selected = index == selectedIndex
            // A tab that is both selected and in set uses the selected colors, because the
            // selected check comes first below.
            val disabled = index in set
            val containerColor = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent
            // Tabs listed in `set` are shown dimmed
            val contentColor = when {
                selected -> MaterialTheme.colorScheme.onPrimary
                disabled -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f)
                else -> MaterialTheme.colorScheme.onSurfaceVariant
            }
            // weight(1f) gives each button an equal share, so three tabs take a third of the width
            // each; elevation is null to keep buttons flat, and unselected tabs get a transparent
            // container.
            Button(
                onClick = { onSelect(index) },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = containerColor,
                    contentColor = contentColor
                ),
                elevation = null,
            ) {
                Text(
                    text = label,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                )
            }
        }
    }
}
