/*
 * Builds the "Actividad" block of the catalog list. It shows a header, then a row of two
 * equal-width tiles for history and favourites, then a full-width tile for watched titles. The
 * class does no work of its own beyond turning its inputs into subtitles and routing each tile's
 * click to a constructor callback. Content is a member extension, so it must be called inside a
 * lazy list item with an ActivitySection instance in scope as the dispatch receiver.
 */
package app.ui.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.History
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * savedCount is a plain Int fixed for this instance, so its subtitle changes only when a new
 * ActivitySection is built. history is a State that is read again on each composition.
 */
class ActivitySection(
    private val onWatchedClick: () -> Unit,
    private val onHistoryClick: () -> Unit,
    private val savedCount: Int,
    private val navigate: (Int) -> Unit,
    private val history: State<List<Any>>,
) {
@Composable
fun LazyItemScope.Content() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader("Actividad")
        Spacer(Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Reading history.value here subscribes this composition to it, so the subtitle
            // follows the list. Three entries give "3 reproducciones recientes", and an empty list
            // gives "Sin actividad reciente".
            ActionTile(
                title = "Historial",
                subtitle = if (history.value.isNotEmpty()) "${history.value.size} reproducciones recientes" else "Sin actividad reciente",
                icon = Icons.Filled.History,
                accent = Color(0xFF8BA4FF),
                modifier = Modifier.weight(1f),
                onClick = onHistoryClick
            )
            // Passes 0 to navigate, the same value that LibrarySection's "Abrir" header action
            // sends.
            ActionTile(
                title = "Favoritos",
                subtitle = "$savedCount guardados",
                icon = Icons.Filled.Favorite,
                accent = tealAccent,
                modifier = Modifier.weight(1f),
                onClick = { navigate(0) }
            )
        }
        Spacer(Modifier.height(10.dp))
        // Placed after the Row rather than inside it, so this tile is not weighted and spans the
        // full column width under the two tiles.
        ActionTile(
            title = "Ya la he visto",
            subtitle = "Películas y series completadas",
            icon = Icons.Filled.CheckCircle,
            accent = yellowAccent,
            modifier = Modifier.fillMaxWidth(),
            onClick = onWatchedClick
        )
    }
}
}
