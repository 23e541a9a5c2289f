/*
 * Builds the hidden-channels settings screen from three view-model flows: the channel list, the
 * selected category, and a UI state that chooses between loading, failure and list content. The
 * top bar, the confirmation dialog and the picker sheet coordinate only through local remembered
 * flags. Data changes go directly to ChannelsViewModel calls. Effects keyed on the selection rerun
 * scrollToSelected on the rail and reset delete mode whenever the category changes.
 */
@file:JvmName("HiddenChannelsScreen")
package ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.ChannelVisibilityState
import app.account.ChannelsViewModel
import app.account.SearchStateFailed
import app.account.SearchStateLoading
import sh.calvin.reorderable.rememberReorderableLazyListState
import ui.channels.CategoryPickerSheet

val accentColor = Color(0xFF00C8A0)

/**
 * Pantalla «Canales ocultos»: la tira superior con las categorías,
 * la lista con los canales de la categoría seleccionada y la barra
 * superior.
 */
@Composable
fun HiddenChannelsScreen(onBack: () -> Unit, viewModel: ChannelsViewModel) {
    // These use lifecycle-aware collection, so values stop updating while the lifecycle is below
    // STARTED, and each emission recomposes the screen.
    val channels by viewModel.channels.collectAsStateWithLifecycle()
    val selectedCategory by viewModel.categoryFlow.collectAsStateWithLifecycle()
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // The bar's reorder action toggles this flag, and it is passed down to the list; it is local
    // to this composition, so it starts false again whenever the screen re-enters it.
    var deleteMode by remember { mutableStateOf(false) }
    // Holds the action waiting for confirmation, and a non-null value shows the dialog. Sí runs
    // the action and then clears it, while No or a tap outside clears it without running it.
    var pendingAction by remember { mutableStateOf<(() -> Unit)?>(null) }
    var showPickerFromMenu by remember { mutableStateOf(false) }
    var railVisible by remember { mutableStateOf(false) }
    val railState = rememberLazyListState()
    // Both values are keys, so the rail is scrolled again when either the selection or the list
    // changes. A new key cancels any scroll that is still running.
    LaunchedEffect(selectedCategory, channels) {
        scrollToSelected(railState, selectedCategory, channels)
    }
    // Keyed on Unit, so cancelCurrentJob runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.cancelCurrentJob() }
    // This also runs on first composition. After that, switching category turns delete mode off,
    // so it never carries over into another category's list.
    LaunchedEffect(selectedCategory) { deleteMode = false }

    if (pendingAction != null) {
        AlertDialog(
            onDismissRequest = { pendingAction = null },
            confirmButton = { TextButton(onClick = { pendingAction?.invoke(); pendingAction = null }) { Text("Sí") } },
            dismissButton = { TextButton(onClick = { pendingAction = null }) { Text("No") } },
            title = { Text(text = "Confirmación") },
            text = { Text(text = "¿Está seguro?", fontSize = 18.sp, modifier = Modifier.fillMaxWidth()) },
            containerColor = Color(0xFF1A1F2E),
            titleContentColor = Color.White,
            textContentColor = Color.White.copy(alpha = 0.8f)
        )
    }

    // onDeleteAllClick only stores the deletion as pendingAction, so deleteCategoryContent runs
    // only after the user taps Sí in the dialog.
    Scaffold(
        topBar = {
            HideBarsContent(
                channel = null,
                isOutCategory = false,
                isFavorite = false,
                onFavoriteClicked = {},
                onNavigateBack = onBack,
                onHideBarsWithTimeout = { railVisible = it },
                onReorderClick = { deleteMode = !deleteMode },
                onDeleteAllClick = {
                    pendingAction = { viewModel.deleteCategoryContent() }
                },
                onChannelsClick = { showPickerFromMenu = true }
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Riel de categorías (fila horizontal).
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = railState,
                contentPadding = PaddingValues(horizontal = 8.dp)
            ) {
                // Fills the rail with items built from the channel list and the current selection;
                // the rail's scroll position lives in railState.
                ComposableContent(
                    channels,
                    viewModel,
                    selectedCategory
                )
            }
            // Área de canales de la categoría seleccionada.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // Reading into state means the smart casts in each branch apply to a single read.
                // Any state type not matched here leaves the area empty.
                when (val state = uiState) {
                    SearchStateLoading -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                    }
                    is SearchStateFailed -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "No se pudo cargar los canales.",
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                    is ChannelVisibilityState -> {
                        // Remembered inside this branch, so switching to loading or failure
                        // discards it, and the list comes back scrolled to the top.
                        val listState = rememberLazyListState()
                        // Drag callbacks receive LazyColumn item positions. For example, dragging
                        // the item at index 2 onto index 0 calls reorderChannels(2, 0).
                        val categories = rememberReorderableLazyListState(listState) { from, to ->
                            viewModel.reorderChannels(from.index, to.index)
                        }
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState
                        ) {
                            // Emits the rows from the visibility state, passing along the reorder
                            // state and the current deleteMode.
                            VideoScreenLambda(
                                state,
                                categories,
                                viewModel,
                                deleteMode
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    // Modal de categorías abierto desde la barra superior.
    if (showPickerFromMenu) {
        // Receives the whole channel list as its categories. onSelect does not clear
        // showPickerFromMenu, so only onDismiss closes the sheet from here.
        CategoryPickerSheet(
            categories = channels,
            selectedCategory = selectedCategory,
            onSelect = { viewModel.selectCategory(it) },
            onDismiss = { showPickerFromMenu = false }
        )
    }
}
