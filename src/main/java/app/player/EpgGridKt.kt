/*
 * Draws a horizontally scrolling program guide in Compose, with a time header and one row per
 * channel, where programs are placed at 3 dp per minute from a shared window start. EpgGridView
 * works out the window start, the window length and the current time in each composition. It
 * passes them to every EpgGridRow together with a single ScrollState, so the header and all rows
 * scroll in step. Tapping a channel logo, or the program now airing, selects that channel. Tapping
 * any other program opens a dialog that adds or removes a reminder through the view model, and the
 * result comes back through its entries flow.
 */
@file:JvmName("EpgGridKt")
package app.player

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ChannelsViewModel2
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import coil.compose.AsyncImage
import model2.Channel
import model2.EpgEntry
import org.koin.compose.viewmodel.koinViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shared palette: the accent colors the current program's title and the now marker, and
 * colorHeader fills both the logo column and the time header so they read as one frame.
 */
val colorAccent = Color(0xFF00C8A0)
val colorBackground = Color(0xFF0C111A)
val colorHeader = Color(0xFF111827)
/**
 * The now-playing fill is the accent at 22% alpha, so the accent-colored title stays readable on
 * top of it.
 */
val colorNowPlaying = colorAccent.copy(alpha = 0.22f)
val colorProgramDefault = Color(0xFF352878)
val colorScheduled = Color(0xFFE91E63)

/**
 * Renders one channel row, 76 dp tall: a 78 dp logo cell and then a timeline whose x positions
 * come only from windowStart, windowMinutes and the 3 dp per minute scale, so they line up with
 * the header built by EpgGridView.
 */
@Composable
fun EpgGridRow(
    channel: Channel,
    expanded: Boolean,
    items: List<EpgEntry>?,
    windowStart: Long,
    windowMinutes: Int,
    nowSeconds: Long,
    scrollState: ScrollState,
    scheduled: ArrayList<EpgEntry>,
    onClick: () -> Unit,
    onChannelSelected: (EpgEntry) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(76.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(78.dp)
                .fillMaxSize()
                .background(colorHeader)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
                .padding(4.dp),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = channel.logoUrl,
                contentDescription = null,
                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Fit
            )
        }
        Box(modifier = Modifier.weight(1f).fillMaxSize()) {
            // The scroll state is the one owned by EpgGridView, so scrolling any row or the header
            // moves the whole grid together.
            Row(modifier = Modifier.horizontalScroll(scrollState)) {
                // The timeline is drawn at 3 dp per minute
                Box(modifier = Modifier.width((windowMinutes * 3).dp).fillMaxSize()) {
                    // Keeps only entries that overlap the window, which ends windowMinutes * 60
                    // seconds after windowStart; entries that touch an edge exactly are dropped by
                    // the strict comparisons.
                    val visible = items?.filter {
                        it.stopTimestamp > windowStart && it.startTimestamp < windowMinutes * 60L + windowStart
                    } ?: emptyList()
                    if (items != null && visible.isNotEmpty()) {
                        for (entry in visible) {
                            // Clips each entry to the window before converting to dp. For example,
                            // with the window starting at 10:00 and an entry running 09:40–10:45,
                            // the start clamps to 10:00, giving offset 0 dp and width 45 * 3 = 135
                            // dp.
                            val entryStart = maxOf(entry.startTimestamp, windowStart)
                            val entryEnd = minOf(entry.stopTimestamp, windowMinutes * 60L + windowStart)
                            if (entryEnd > windowStart) {
                                val offset = ((entryStart - windowStart) / 60f * 3).dp
                                // The 4 dp floor keeps very short entries visible and tappable;
                                // the 2 dp subtracted below leaves a gap between neighbouring
                                // blocks.
                                val width = ((entryEnd - entryStart) / 60f * 3).dp.coerceAtLeast(4.dp)
                                // Both ends are inclusive, so at an exact handover second the
                                // ending and the starting program are both marked as now.
                                val isNow = nowSeconds <= entry.stopTimestamp && entry.startTimestamp <= nowSeconds
                                // A reminder is matched by start timestamp alone, because the list
                                // is already filtered to this channel; a program that is airing
                                // never shows as scheduled.
                                val isScheduled = !isNow && scheduled.any { it.startTimestamp == entry.startTimestamp }
                                Box(
                                    modifier = (
                                        Modifier
                                            .offset(x = offset)
                                            .width(width - 2.dp)
                                            .fillMaxSize()
                                            .padding(vertical = 4.dp)
                                    ).clip(RoundedCornerShape(6.dp))
                                        .background(
                                            if (isScheduled) colorScheduled
                                            else if (isNow) colorNowPlaying
                                            else colorProgramDefault
                                        )
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            // The airing program behaves like the logo and selects
                                            // the channel; any other program is handed up to open
                                            // the reminder dialog.
                                            if (isNow) onClick() else onChannelSelected(entry)
                                        }
                                        .padding(horizontal = 6.dp, vertical = 4.dp)
                                ) {
                                    Text(
                                        text = entry.title,
                                        color = if (isScheduled) Color.White
                                        else if (isNow) colorAccent
                                        else Color.White.copy(alpha = 0.65f),
                                        fontSize = 11.sp,
                                        fontWeight = if (isNow) FontWeight.SemiBold else FontWeight.Normal,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    // The bell is pinned to the block's bottom-left corner, under
                                    // the single-line title.
                                    if (isScheduled) {
                                        Icon(
                                            imageVector = Icons.Filled.Notifications,
                                            contentDescription = "Planificado",
                                            modifier = Modifier
                                                .size(22.dp)
                                                .align(Alignment.BottomStart)
                                                .offset(y = (-4).dp),
                                            tint = Color.White
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Placeholder starting half an hour before now, clamped to the window start
                        val offset = ((maxOf(nowSeconds - 1800L, windowStart) - windowStart) / 60f * 3).dp
                        // Placeholder shown while the channel has no loaded list or no entry in
                        // the window. It is 270 dp wide, which is 90 minutes at the grid scale.
                        // Because windowStart is always at least 30 minutes before now, the offset
                        // lands between 0 and 90 dp; for example, now 10:47 with the window
                        // starting at 10:00 gives 17 * 3 = 51 dp.
                        Box(
                            modifier = (
                                Modifier
                                    .offset(x = offset)
                                    .width(270.dp - 2.dp)
                                    .fillMaxSize()
                                    .padding(vertical = 4.dp)
                            ).clip(RoundedCornerShape(6.dp))
                                .background(Color(0xFF3A4559))
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) { onClick() }
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // A null list means the data has not arrived; an empty or
                            // out-of-window list means the channel is airing with no guide data.
                            Text(
                                text = if (items == null) "Cargando EPG" else "En emisi\u00F3n \u00B7 Sin datos",
                                color = Color.White.copy(alpha = 0.45f),
                                fontSize = 11.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
    // A 1 dp divider is drawn after each row.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.05f))
    )
}

/**
 * Hosts the whole guide. It owns the shared scroll position, the selected channel id and the
 * pending dialog state, and it reads reminders from the view model to mark rows and decide the
 * dialog's action.
 */
@Composable
fun EpgGridView(
    channels: List<Channel>,
    epgData: Map<String, List<EpgEntry>>,
    channel: Channel?,
    onChannelSelected: (Channel) -> Unit,
    viewModel: ChannelsViewModel2 = koinViewModel()
) {
    // The clock is read once per composition; the grid shows the time of its last recomposition.
    val nowMs = System.currentTimeMillis()
    val nowSeconds = nowMs / 1000L
    val slotMs = TimeUnit.MINUTES.toMillis(30L)
    // The window starts one half-hour slot before the current one
    val windowStart = (nowMs / slotMs * slotMs - slotMs) / 1000L
    // The window runs to the latest stop time of any entry still ending after the start. It is at
    // least 210 minutes and is rounded up to whole 30-minute slots. For example, a latest end 250
    // minutes out gives (250 + 29) / 30 * 30 = 270; with no data it stays 210.
    val windowMinutes = remember(channels, epgData, windowStart) {
        val latestEnd = channels.asSequence()
            .flatMap { epgData[it.id] ?: emptyList() }
            .filter { it.stopTimestamp > windowStart }
            .maxOfOrNull { it.stopTimestamp }
        (maxOf(210, if (latestEnd != null) ((latestEnd - windowStart) / 60L).toInt() else 210) + 29) / 30 * 30
    }
    // Position of the current time on the timeline, in the same 3 dp per minute scale as the
    // program blocks.
    val nowX = ((nowSeconds - windowStart) / 60f * 3).dp
    val scrollState = rememberScrollState()
    val scheduledState = viewModel.epgEntriesFlow.collectAsState()
    // Starts from the channel argument, and the effect keeps it in step whenever a different
    // channel is passed in; a row tap also sets it directly.
    val selectedChannelId = remember { mutableStateOf(channel?.id) }
    LaunchedEffect(channel) {
        selectedChannelId.value = channel?.id
    }
    // Holds the channel and program whose dialog is open; null hides the dialog, and every button
    // or dismiss clears it.
    val pending = remember { mutableStateOf<Pair<Channel, EpgEntry>?>(null) }

    val pendingPair = pending.value
    if (pendingPair != null) {
        val pendingChannel = pendingPair.first
        val pendingEntry = pendingPair.second
        // A program counts as already scheduled when a stored reminder has the same channel id and
        // the same start timestamp, which decides whether confirming removes or upserts it.
        val alreadyScheduled = scheduledState.value.any {
            it.first.id == pendingChannel.id && it.second.startTimestamp == pendingEntry.startTimestamp
        }
        AlertDialog(
            onDismissRequest = { pending.value = null },
            confirmButton = {
                TextButton(onClick = {
                    if (alreadyScheduled) {
                        viewModel.removeEpgEntry(pendingChannel, pendingEntry)
                    } else {
                        viewModel.upsertEpgEntry(pendingChannel, pendingEntry)
                    }
                    pending.value = null
                }) {
                    Text(
                        text = if (alreadyScheduled) "Cancelar recordatorio" else "Recordarme",
                        color = colorAccent
                    )
                }
            },
            dismissButton = {
                TextButton(onClick = { pending.value = null }) {
                    Text(text = "Cerrar", color = Color.White.copy(alpha = 0.6f))
                }
            },
            title = {
                Text(
                    text = if (alreadyScheduled) "\uD83D\uDD14 Ya tienes un recordatorio" else "\u23F0 Recordatorio",
                    color = Color.White
                )
            },
            text = {
                Column {
                    Text(
                        text = pendingEntry.title,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Shows the channel id with the program's start and end as HH:mm.
                    Text(
                        text = "${pendingChannel.id} \u00B7 ${formatTime(pendingEntry.startTimestamp)} - ${formatTime(pendingEntry.stopTimestamp)}",
                        color = Color.White.copy(alpha = 0.55f)
                    )
                    // The notification hint appears only when offering to create a reminder.
                    if (!alreadyScheduled) {
                        Text(
                            text = "Recibir\u00E1s una notificaci\u00F3n al inicio del programa.",
                            color = Color.White.copy(alpha = 0.5f)
                        )
                    }
                }
            },
            containerColor = Color(0xFF1A2236)
        )
    }

    Box(modifier = Modifier.fillMaxSize().background(colorBackground)) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth().height(32.dp).background(colorHeader)) {
                // Empty 78 dp box matching the logo column, so the time labels start where the row
                // timelines start.
                Box(modifier = Modifier.width(78.dp))
                Row(modifier = Modifier.horizontalScroll(scrollState)) {
                    // Each 30-minute label is 90 dp wide, the same 3 dp per minute scale; one
                    // extra slot labels the window's end. For example, 210 minutes gives 8 labels.
                    val slotCount = windowMinutes / 30 + 1
                    for (slot in 0 until slotCount) {
                        val slotTime = slot * 30 * 60L + windowStart
                        Box(
                            modifier = Modifier.width(90.dp).fillMaxSize().padding(start = 4.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                text = formatTime(slotTime),
                                color = Color.White.copy(alpha = 0.5f),
                                fontSize = 10.sp
                            )
                        }
                    }
                }
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Each row gets only its own channel's reminders, as a fresh list of entries.
                // Tapping a logo or the airing program records the selection before notifying the
                // caller.
                items(channels) { rowChannel ->
                    EpgGridRow(
                        channel = rowChannel,
                        expanded = selectedChannelId.value == rowChannel.id,
                        items = epgData[rowChannel.id],
                        windowStart = windowStart,
                        windowMinutes = windowMinutes,
                        nowSeconds = nowSeconds,
                        scrollState = scrollState,
                        scheduled = scheduledState.value
                            .filter { it.first.id == rowChannel.id }
                            .mapTo(ArrayList()) { it.second },
                        onClick = {
                            selectedChannelId.value = rowChannel.id
                            onChannelSelected(rowChannel)
                        },
                        onChannelSelected = { entry -> pending.value = rowChannel to entry }
                    )
                }
            }
        }
        // Vertical "now" marker, hidden once it scrolls under the channel column
        val scrollOffset = with(LocalDensity.current) { scrollState.value.toDp() }
        // Converts the scroll offset from pixels to dp and shifts the marker by it. For example,
        // nowX 141 dp with 100 dp scrolled puts the line at 78 + 141 - 100 = 119 dp.
        val nowLineX = 78.dp + nowX - scrollOffset
        // Once scrolling would carry the line over the logo column, it is not drawn; the top
        // padding keeps it below the 32 dp header.
        if (nowLineX >= 78.dp) {
            Box(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .offset(x = nowLineX)
                    .width(2.dp)
                    .fillMaxHeight()
                    .background(colorAccent.copy(alpha = 0.8f))
            )
        }
    }
}

/**
 * Formats epoch seconds as 24-hour HH:mm in the device's default locale and time zone, multiplying
 * by 1000 for Date. A new formatter is built on every call rather than shared.
 */
fun formatTime(epochSeconds: Long): String =
    SimpleDateFormat(
        "HH:mm",
        Locale.getDefault()
    ).format(Date(epochSeconds * 1000))
