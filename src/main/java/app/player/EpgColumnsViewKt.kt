/*
 * Shows a program guide as a horizontal pager with one page per channel, and lets the user add or
 * remove reminders for single programs. EpgColumnsView reads the reminder list from the injected
 * view model and holds a nullable pending (channel, entry) state that opens a confirm dialog. It
 * passes that state and the guide data to EpgChannelPage, which draws each page. EpgEntryRow draws
 * one program line.
 */
@file:JvmName("EpgColumnsViewKt")
package app.player

import androidx.compose.runtime.rememberUpdatedState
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.compose.viewmodel.koinViewModel

import app.account.ChannelsViewModel2
import model2.Channel
import model2.EpgEntry

/**
 * accentColor and secondaryColor are internal so other files in the module can use them; the other
 * colors are private to this file.
 */
private val columnBackground = Color(0xFF0C111A)
internal val accentColor      = Color(0xFF00C8A0)
internal val secondaryColor   = Color(0xFF151D2B)
private val highlightColor   = Color(0xFF1A3B35)
private val selectedColor    = Color(0xFFE91E63)

@Composable
fun EpgColumnsView(
    channels: List<Channel>,
    epgData: Map<String, List<EpgEntry>>,
    selectedChannel: Channel?,
    onChannelSelected: (Channel) -> Unit,
    viewModel: ChannelsViewModel2 = koinViewModel()
) {
    // An empty list returns before any state, flow collection or pager is created, so the pager
    // never gets a page count of zero.
    if (channels.isEmpty()) {
        Box(Modifier.fillMaxSize(), Alignment.Center) {
            Text("Sin canales", color = Color.White.copy(0.5f))
        }
        return
    }

    // Each scheduled item pairs a channel with an entry; the dialog below matches a reminder on
    // channel id plus start timestamp, not on title.
    val allScheduled by viewModel.epgEntriesFlow.collectAsState()
    // A non-null value opens the dialog for that channel and entry; every button and a dismissal
    // set it back to null, which closes the dialog.
    val pendingAlert = remember { mutableStateOf<Pair<Channel, EpgEntry>?>(null) }

    pendingAlert.value?.let { (ch, entry) ->
        val isSch = allScheduled.any { it.first.id == ch.id && it.second.startTimestamp == entry.startTimestamp }
        // The confirm button toggles the reminder: it removes one that already matches and adds
        // one otherwise, with isSch recomputed from the latest collected list.
        AlertDialog(
            onDismissRequest = { pendingAlert.value = null },
            containerColor = Color(0xFF1A2236),
            title = { Text(if (isSch) "Cancelar recordatorio" else "Agregar recordatorio") },
            text  = {
                Text(
                    "¿Agregar recordatorio para \"${entry.title}\" a las ${formatTime(entry.startTimestamp)} en ${ch.name}?",
                    color = Color.White.copy(0.8f)
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    if (isSch) viewModel.removeEpgEntry(ch, entry)
                    else       viewModel.upsertEpgEntry(ch, entry)
                    pendingAlert.value = null
                }) { Text(if (isSch) "Cancelar" else "Agregar", color = accentColor) }
            },
            dismissButton = {
                TextButton(onClick = { pendingAlert.value = null }) { Text("Cancelar") }
            }
        )
    }

    // indexOfFirst gives -1 when selectedChannel is null or not in the list, and coercing to 0
    // opens the first page instead.
    val initialPage = channels.indexOfFirst { it.id == selectedChannel?.id }.coerceAtLeast(0)
    // pageCount is a lambda, so the pager picks up a changed list size on recomposition.
    val pagerState  = rememberPagerState(initialPage = initialPage, pageCount = { channels.size })

    // Reports a channel only after a swipe settles, and only once per distinct page. It also fires
    // for the initial page. The bounds check skips a settled page that no longer exists in the
    // list. The effect outlives recompositions, so it reads the current list and callback.
    val currentChannels by rememberUpdatedState(channels)
    val currentOnChannelSelected by rememberUpdatedState(onChannelSelected)
    // Because the key is pagerState, the collector starts once and restarts only if a new pager
    // state is created.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collect { page -> if (page in currentChannels.indices) currentOnChannelSelected(currentChannels[page]) }
    }

    Column(Modifier.fillMaxSize().background(columnBackground).padding(bottom = 12.dp)) {

        // ── Indicador de posición ─────────────────────────────────────────
        Row(
            Modifier.fillMaxWidth().padding(vertical = 8.dp),
            Arrangement.Center, Alignment.Top
        ) {
            // Shows at most seven dots in a window centred on the current page and clamped to the
            // ends. With 20 channels, page 10 gives min(7, 13) = 7, so dots 7..13 show. Page 18
            // gives min(15, 13) = 13, so dots 13..19 show. Page 1 gives -2, which is clamped to 0,
            // so dots 0..6 show.
            val dotsToShow  = minOf(channels.size, 7)
            // currentPage changes during a drag, unlike the settledPage collected above, so the
            // dots follow the swipe while it happens.
            val activePage  = pagerState.currentPage
            val dotsStart   = maxOf(0, minOf(activePage - 3, channels.size - dotsToShow))
            for (i in dotsStart until (dotsStart + dotsToShow)) {
                Box(
                    Modifier
                        .padding(horizontal = 3.dp)
                        .size(if (i == activePage) 8.dp else 5.dp)
                        .clip(CircleShape)
                        .background(if (i == activePage) accentColor else Color.White.copy(0.25f))
                )
            }
        }

        // ── Pager horizontal ──────────────────────────────────────────────
        HorizontalPager(
            state               = pagerState,
            modifier            = Modifier.fillMaxSize(),
            contentPadding      = PaddingValues(horizontal = 40.dp),
            pageSpacing         = 12.dp
        ) { index ->
            with(EpgChannelPage(channels, epgData, rememberUpdatedState(allScheduled), pendingAlert)) {
                this@HorizontalPager.invoke(index)
            }
        }
    }
}

// ── Fila EPG ──────────────────────────────────────────────────────────────
@Composable
internal fun EpgEntryRow(entry: EpgEntry, isNow: Boolean, isScheduled: Boolean, onClick: (() -> Unit)?) {
    // The reminder color wins over the now-airing highlight when both apply.
    val bgColor = when {
        isScheduled -> selectedColor  // tiene recordatorio
        isNow       -> highlightColor // programa actual
        else        -> Color.Transparent
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(bgColor)
            .then(
                onClick?.let { cb ->
                    Modifier.clickable { cb() }
                } ?: Modifier
            )
            .padding(horizontal = 16.dp, vertical = 3.dp),
        verticalAlignment     = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier             = Modifier.width(52.dp),
            horizontalAlignment  = Alignment.Start,
            verticalArrangement  = Arrangement.Top          // hora SIEMPRE desde arriba
        ) {
            Text(
                formatTime(entry.startTimestamp),
                fontSize   = 12.sp,
                fontWeight = if (isNow) FontWeight.SemiBold else FontWeight.Normal,
                color      = when {
                    isScheduled -> Color.White
                    isNow       -> accentColor
                    else        -> Color.White.copy(0.5f)
                }
            )
            // The timestamp difference is divided by 60 and truncated, so 5430 becomes "90m"; a
            // stop time before the start time gives a negative value.
            Text(
                "${((entry.stopTimestamp - entry.startTimestamp) / 60).toInt()}m",
                fontSize = 11.sp,
                color    = Color.White.copy(if (isScheduled) 0.7f else 0.3f)
            )
        }
        Spacer(Modifier.width(8.dp))
        // The title column takes the width left after the time column, the spacer and the optional
        // marker, so long titles wrap to two lines and then end in an ellipsis instead of pushing
        // the marker off the row.
        Column(modifier = Modifier.weight(1f)) {
            if (isNow) Text(
                "AHORA", fontSize = 10.sp, fontWeight = FontWeight.Bold, color = accentColor,
                modifier = Modifier.padding(bottom = 2.dp)
            )
            Text(
                entry.title, fontSize = 14.sp,
                fontWeight = if (isNow) FontWeight.SemiBold else FontWeight.Normal,
                color      = if (isNow || isScheduled) Color.White else Color.White.copy(0.75f),
                overflow   = TextOverflow.Ellipsis, maxLines = 2
            )
        }
        if (onClick != null) {
            Spacer(Modifier.width(8.dp))
            // A bell marks entries that have a reminder, and a faint plus marks entries that can
            // get one.
            if (isScheduled) {
                Icon(
                    Icons.Filled.Notifications, "Planificado",
                    modifier = Modifier.padding(top = 2.dp).size(20.dp),
                    tint     = Color.White
                )
            } else {
                Text(
                    "＋",
                    modifier = Modifier.padding(top = 2.dp),
                    color    = Color.White.copy(0.35f),
                    fontSize = 14.sp
                )
            }
        }
    }
    // The divider is drawn outside the Row, so the row background does not tint it.
    HorizontalDivider(color = Color.White.copy(0.05f))
}

