/*
 * Renders the playback history from RepositoryViewModel's uiState: a header with a back button,
 * then either an empty placeholder or a lazily built list of rows. Each row shows a thumbnail, a
 * title and an optional subtitle, and a tap hands that PlaybackHistoryItem to onPlay. The screen
 * keeps no state of its own.
 */
@file:JvmName("HistoryScreenKt")

package app.ui.catalog

import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.RepositoryViewModel
import coil.compose.AsyncImage
import model2.PlaybackHistoryItem
import org.koin.compose.viewmodel.koinViewModel

/**
 * Same palette values as the watched and search screens: page background, card fill and accent.
 */
private val historyBackground = Color(0xFF0C111A)
private val historyCard = Color(0xFF151D2B)
private val historyAccent = Color(0xFF00C8A0)

/** "Historial": what was played, newest first; a row plays its item again. */
@Composable
fun HistoryScreen(
    onBack: () -> Unit,
    onPlay: (Any?) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RepositoryViewModel = koinViewModel(),
) {
    // Collected with the lifecycle, so updates stop while the screen is below STARTED, and the
    // latest list is shown when it resumes.
    val items by viewModel.uiState.collectAsStateWithLifecycle()
    Column(modifier.background(historyBackground)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Volver", tint = Color.White)
            }
            Text("Historial", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        // An empty list replaces the whole list area with the placeholder; the header stays.
        if (items.isEmpty()) {
            EmptyHistoryState()
        } else {
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // The key combines id and watchedAtMs. A LazyColumn throws when two items share a
                // key, so every entry in the list must yield a distinct value from these two
                // fields.
                items(items, key = { it.id + it.watchedAtMs }) { item ->
                    HistoryRow(item) { onPlay(item) }
                }
            }
        }
    }
}

@Composable
fun HistoryRow(item: PlaybackHistoryItem, onClick: () -> Unit) {
    // Clip comes before background and clickable, so both the fill and the touch ripple follow the
    // 12 dp rounded corners. The whole row, icon included, is the tap target.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(historyCard).clickable(onClick = onClick).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Cropped to a 72×48 dp frame. The background colour fills the frame while the image loads
        // or when loading fails.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = item.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.width(72.dp).height(48.dp).clip(RoundedCornerShape(8.dp)).background(historyBackground),
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the texts all the width left after the fixed image and icon, so long
        // titles ellipsize instead of pushing the icon off.
        Column(Modifier.weight(1f)) {
            Text(item.title, color = Color.White, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A blank subtitle is left out entirely rather than drawn as an empty line.
            if (item.subtitle.isNotBlank()) {
                Text(item.subtitle, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        Icon(Icons.Filled.PlayArrow, "Reproducir", tint = historyAccent)
    }
}

@Composable
fun EmptyHistoryState(modifier: Modifier = Modifier) {
    // Fills the space left below the header and centres a dimmed icon over the message.
    Box(modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(Icons.Filled.History, null, tint = Color.White.copy(alpha = 0.4f), modifier = Modifier.size(48.dp))
            Spacer(Modifier.height(12.dp))
            Text("Sin actividad reciente", color = Color.White, fontWeight = FontWeight.SemiBold)
        }
    }
}
