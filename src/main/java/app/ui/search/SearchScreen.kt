/*
 * Drives the search page from SearchViewModel: the typed query, a results state and a flow of
 * recent terms. Query edits, history picks and removals go through remembered SearchActionHandler
 * instances, and a DisposableEffect runs another one for as long as the screen stays composed.
 * Below the field, a when block chooses between the recent-search list, a spinner, a results list,
 * a no-results message and an error message. Opening any result first hides the keyboard and adds
 * the current query to the history.
 */
@file:JvmName("SearchScreenKt")

package app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.ChipState
import app.account.ErrorResult
import app.account.SearchResults
import app.account.SearchViewModel
import coil.compose.AsyncImage
import model2.Channel
import org.koin.compose.viewmodel.koinViewModel

/**
 * Same palette values as the history and watched screens.
 */
private val searchBackground = Color(0xFF0C111A)
private val searchCard = Color(0xFF151D2B)
private val searchAccent = Color(0xFF00C8A0)

/**
 * Global search: a query field, the recent searches while fewer than three letters are typed, then
 * rows of channels, movies and series from the source; a result opens through its callback.
 */
@Composable
fun searchScreen(
    onBack: () -> Unit,
    onChannelClick: (Any?) -> Unit,
    onMovieClick: (Any?) -> Unit,
    onSeriesClick: (Any?) -> Unit,
    viewModel: SearchViewModel = koinViewModel(),
) {
    val state by viewModel.resultsState.collectAsStateWithLifecycle()
    // Recent terms come from the history store's flow, collected with the lifecycle like the
    // results.
    val history by viewModel.searchHistory.getTerms().collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered per view model, so the same handler instances survive recomposition; each one
    // gets its own integer kind.
    val onQueryChange = remember(viewModel) { SearchActionHandler(viewModel, 1) }
    val onHistoryPick = remember(viewModel) { SearchActionHandler(viewModel, 2) }
    val onHistoryRemove = remember(viewModel) { SearchActionHandler(viewModel, 3) }
    // Keyed on the view model. The handler of kind 0 runs with the effect scope and its result
    // becomes the dispose hook, so it runs again if the view model changes.
    DisposableEffect(viewModel) { SearchActionHandler(viewModel, 0)(this) as DisposableEffectResult }
    // Reads the query when it is called, not when it is remembered, so it adds whatever is in the
    // field at click time. Only the result clicks call it; the keyboard's Search action does not.
    val onSubmit = remember(viewModel) { { viewModel.searchHistory.addTerm(viewModel.query.value) } }
    val query = viewModel.query.value

    Column(Modifier.fillMaxSize().background(searchBackground)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = Color.White)
            }
            TextField(
                value = query,
                onValueChange = { onQueryChange(it) },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Buscar películas, series o canales") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // Clearing sends an empty string through the same handler as typing. The
                        // button shows only while there is text.
                        IconButton(onClick = { onQueryChange("") }) { Icon(Icons.Filled.Close, "Borrar") }
                    }
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = searchCard,
                    unfocusedContainerColor = searchCard,
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                ),
            )
        }
        val current = state
        // Branches are tried top to bottom. A state that matches none of them leaves the area
        // below the field empty.
        when {
            // Checked before the state, so a trimmed query under 3 characters always shows the
            // recent list. For example, " ab " trims to "ab" and stays here even if results for a
            // longer query are still held.
            query.trim().length < 3 -> recentSearches(history, { onHistoryPick(it) }, { onHistoryRemove(it) })
            // ChipState shows a centred spinner in place of any results.
            current is ChipState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = searchAccent)
            }
            current is SearchResults -> {
                // A results object with all three lists empty shows the no-results message with
                // the untrimmed query.
                if (current.channels.isEmpty() && current.movies.isEmpty() && current.series.isEmpty()) {
                    searchMessage("Sin resultados para \"$query\"")
                } else {
                    // Remembered against current, so each new SearchResults instance starts with
                    // an empty set. The movie and series rows share this set.
                    val selectedIds = remember(current) { HashSet<String>() }
                    LazyColumn(contentPadding = PaddingValues(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(18.dp)) {
                        // Each non-empty list becomes one LazyColumn item holding a titled,
                        // horizontally scrolling row; empty lists get no section.
                        if (current.channels.isNotEmpty()) item {
                            resultSection("Canales") {
                                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                    // Only elements that are Channel get a card. A card click
                                    // hides the keyboard, saves the query and then opens the
                                    // channel, in the same order DragCallbacks uses.
                                    items(current.channels.filterIsInstance<Channel>()) { channel ->
                                        channelCard(channel) { keyboardController?.hide(); onSubmit(); onChannelClick(channel) }
                                    }
                                }
                            }
                        }
                        if (current.movies.isNotEmpty()) item {
                            // The movie and series rows are built from the same results,
                            // selected-id set, keyboard controller and onSubmit, and are invoked
                            // as their section's content.
                            resultSection("Películas") { SearchSectionRow(current, selectedIds, keyboardController, onSubmit, onMovieClick)() }
                        }
                        if (current.series.isNotEmpty()) item {
                            resultSection("Series") { SearchHistoryRow(current, selectedIds, keyboardController, onSubmit, onSeriesClick)() }
                        }
                    }
                }
            }
            // An ErrorResult shows its own message, centred.
            current is ErrorResult -> searchMessage(current.message)
        }
    }
}

@Composable
private fun recentSearches(history: List<String>, onPick: (String) -> Unit, onRemove: (String) -> Unit) {
    // With no saved terms, the hint about the three-letter minimum shows instead of an empty list.
    if (history.isEmpty()) {
        searchMessage("Escribe al menos 3 letras para buscar")
        return
    }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        item { Text("Búsquedas recientes", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold) }
        // Tapping a row hands its term to onPick. The close button hands the term to onRemove
        // instead of opening it.
        items(history) { term ->
            Row(Modifier.fillMaxWidth().clickable { onPick(term) }.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.History, null, tint = Color.White.copy(alpha = 0.5f))
                Spacer(Modifier.width(12.dp))
                // Weight 1 lets the term take the free width and ellipsize, so the remove button
                // stays visible.
                Text(term, color = Color.White, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                IconButton(onClick = { onRemove(term) }) {
                    Icon(Icons.Filled.Close, "Quitar $term", tint = Color.White.copy(alpha = 0.5f))
                }
            }
        }
    }
}

@Composable
private fun searchMessage(text: String) {
    // Fills all the remaining space so that the message sits in the middle of the results area.
    Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(text, color = Color.White.copy(alpha = 0.7f))
    }
}

/** A titled block of results. */
@Composable
fun resultSection(title: String, content: @Composable () -> Unit) {
    Column {
        Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        content()
    }
}

/** A live channel result: its logo and name. */
@Composable
fun channelCard(channel: Channel, onClick: () -> Unit) {
    // Logos use Fit inside a 96×64 dp box with 8 dp inner padding, so the whole logo shows on the
    // card colour without cropping.
    Column(Modifier.width(96.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(
            model = channel.logoUrl,
            contentDescription = channel.name,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(96.dp, 64.dp).clip(RoundedCornerShape(10.dp)).background(searchCard).padding(8.dp),
        )
        Spacer(Modifier.height(6.dp))
        // Names get two lines within the 96 dp width before they ellipsize.
        Text(channel.name, color = Color.White, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** A movie or series result: poster and title, outlined when [selected]. */
@Composable
fun posterCard(title: String, posterUrl: String, selected: Boolean, onClick: () -> Unit) {
    Column(Modifier.width(110.dp).clickable(onClick = onClick)) {
        // Posters are cropped to 110×160 dp. The selection border is added after the clip with the
        // same 10 dp corner, so it follows the rounded outline.
        AsyncImage(
            model = posterUrl,
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(110.dp).height(160.dp).clip(RoundedCornerShape(10.dp)).background(searchCard)
                .then(if (selected) Modifier.border(2.dp, searchAccent, RoundedCornerShape(10.dp)) else Modifier),
        )
        Spacer(Modifier.height(6.dp))
        Text(title, color = Color.White, fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
