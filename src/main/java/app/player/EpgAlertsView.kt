/*
 * Renders a list of scheduled playbacks, each a channel paired with an EPG entry, or a centred
 * placeholder when the list is empty. EpgAlertsView takes the list and two callbacks, and for each
 * pair builds an AlertItem whose no-argument callbacks close over that pair. Removal goes through
 * a confirmation dialog kept as local state in each row, and only its confirm button reaches
 * onRemove. The text button passes the row's channel straight to onPlay, with no confirmation.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import coil.compose.AsyncImage
import model2.Channel
import model2.EpgEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fixed ARGB colours. Only AccentColor is internal, so other files in the module can use it too.
 */
private val BackgroundColor = Color(0xFF151D2B)
internal val AccentColor = Color(0xFF00C8A0)
private val SurfaceColor = Color(0xFF1A2236)

/**
 * One row for a single scheduled programme. It asks for confirmation before onConfirm runs, while
 * onPlay runs at once.
 */
@Composable
fun AlertItem(
    channel: Channel,
    entry: EpgEntry,
    onConfirm: () -> Unit,
    onPlay: () -> Unit,
) {
    // The flag is remembered per row, so opening the dialog in one row leaves the others
    // untouched. It resets if the row leaves composition.
    var showConfirm by remember { mutableStateOf(false) }

    // The dialog is composed alongside the row rather than inside it. Confirm runs onConfirm and
    // then closes it, while dismiss, the outside tap and "Mantener" only clear the flag.
    if (showConfirm) {
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            confirmButton = {
                Button(onClick = { onConfirm(); showConfirm = false },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Red)) { Text("Cancelar plan") }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm = false }) { Text("Mantener") }
            },
            title = { Text("Cancelar planificación") },
            text = { Text("¿Cancelar \"${entry.title}\" en ${channel.name}?") },
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo is fetched asynchronously from the channel's URL and kept at 56 dp. With
        // ContentScale.Fit the whole image stays visible inside the rounded, tinted box.
        AsyncImage(
            model = channel.logoUrl,
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White.copy(alpha = 0.07f)),
            contentScale = ContentScale.Fit,
        )

        Spacer(Modifier.width(12.dp))

        // Weight 1f lets the text column take whatever width remains after the logo, spacer and
        // the two trailing buttons. maxLines = 1 keeps long titles to a single line.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(entry.title,
                color = Color.White, fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold, maxLines = 1)
            Text(channel.name, color = AccentColor, fontSize = 12.sp)

            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.Notifications, null, modifier = Modifier.size(12.dp),
                    tint = Color.White.copy(alpha = 0.4f))
                Spacer(Modifier.width(4.dp))
                // The timestamps are multiplied by 1000 because Date expects milliseconds. For
                // example, 3600 becomes 3,600,000 ms, and both times are formatted in the device's
                // default zone as 24-hour HH:mm.
                val startStr = SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(Date(entry.startTimestamp * 1000))
                val endStr = SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(Date(entry.stopTimestamp * 1000))
                Text("$startStr – $endStr", color = Color.White.copy(alpha = 0.5f), fontSize = 11.sp)
            }
        }

        TextButton(
            onClick = onPlay,
        ) { Text("Ver EPG") }

        // The delete icon only raises the confirmation flag, so no removal happens without the
        // dialog.
        IconButton(onClick = { showConfirm = true }) {
            Icon(Icons.Filled.Delete, "Cancelar", tint = Color.Red.copy(alpha = 0.7f))
        }
    }
}

/**
 * Stateless list screen. Its content depends only on scheduledPlayback, and every user action is
 * reported back through onRemove or onPlay.
 */
@Composable
fun EpgAlertsView(
    scheduledPlayback: List<Pair<Channel, EpgEntry>>,
    onRemove: (Channel, EpgEntry) -> Unit,
    onPlay: (Channel) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor),
    ) {
        // An empty list shows guidance text instead of an empty LazyColumn.
        if (scheduledPlayback.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(Icons.Filled.Notifications, null, modifier = Modifier.size(56.dp),
                    tint = Color.White.copy(alpha = 0.2f))
                Spacer(Modifier.size(16.dp))
                Text("No hay reproducciones planificadas",
                    color = Color.White.copy(alpha = 0.4f), fontSize = 14.sp)
                Text("Toca un bloque futuro en el EPG Grid para planificar",
                    modifier = Modifier.padding(start = 32.dp, top = 6.dp, end = 32.dp),
                    color = Color.White.copy(alpha = 0.25f), fontSize = 12.sp)
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 8.dp),
            ) {
                // The destructuring lambda splits each Pair. No key is supplied, so items are
                // tracked by position, and a row's dialog state stays tied to its index when the
                // list changes.
                items(scheduledPlayback) { (channel, entry) ->
                    AlertItem(
                        channel = channel,
                        entry = entry,
                        onConfirm = { onRemove(channel, entry) },
                        onPlay = { onPlay(channel) },
                    )
                }
            }
        }
    }
}
