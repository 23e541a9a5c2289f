/*
 * Renders one pager page per channel: a header with the channel logo and name, a divider, and then
 * a body chosen by the state of that channel's EPG data. A program list that is null shows a
 * spinner, an empty list shows "Sin datos EPG", and any other list becomes a LazyColumn of
 * ProgramListItem rows. One remembered list state is shared by the scroll effect and the
 * LazyColumn. The reminders and the selectedProgram state pass through unchanged to every row.
 */
package app.player

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import model2.Channel
import model2.EpgEntry

/**
 * Ilustra un solo canal con su logo y la lista de programas del EPG.
 */
internal class EpgChannelPage(
    private val channels: List<Channel>,
    private val programsByChannel: Map<String, List<EpgEntry>>,
    private val reminders: State<List<Pair<Channel, EpgEntry>>>,
    private val selectedProgram: MutableState<Pair<Channel, EpgEntry>?>
) {
    /**
     * The page index goes straight into channels, so the pager's page count must not exceed
     * channels.size, or this throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        val channel = channels[page]
        // A missing map entry gives null, which is rendered as loading. This is distinct from an
        // empty list, which means the channel has no EPG data.
        val programs = programsByChannel[channel.id]
        // The same state object goes to both ScrollToCurrentProgram and the LazyColumn, so the
        // effect moves the list that is actually shown.
        val listState = rememberLazyListState()

        // Keyed on both values, the effect restarts when the page's channel changes or when
        // programs changes, for example from null to a loaded list. The effect can therefore run
        // while programs is still null.
        LaunchedEffect(channel.id, programs) {
            ScrollToCurrentProgram(programs, listState)
        }

        // The clip is applied before the background, so the fill takes the 16dp rounded corners.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp))
                .background(secondaryColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // header: logo + nombre
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // ContentScale.Fit keeps the whole logo inside the 56dp rounded box over a faint
                // white backdrop.
                AsyncImage(
                    model = channel.logoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White.copy(alpha = 0.07f)),
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives the name whatever width is left after the 56dp logo and the
                // 12dp spacer. A long name wraps to two lines and is then cut with an ellipsis.
                Text(
                    text = channel.name,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            HorizontalDivider(color = Color.White.copy(alpha = 0.08f))

            // The null branch comes first, so Kotlin smart-casts programs to non-null in the
            // isEmpty and size branches below.
            when {
                programs == null -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(28.dp),
                            color = accentColor
                        )
                    }
                }

                programs.isEmpty() -> {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            "Sin datos EPG",
                            color = Color.White.copy(alpha = 0.4f),
                            fontSize = 14.sp
                        )
                    }
                }

                else -> {
                    // Dividing milliseconds by 1000 gives epoch seconds. The value is computed
                    // once per composition and shared by every row, which compares it with each
                    // program's start and stop timestamps.
                    val now = System.currentTimeMillis() / 1000
                    LazyColumn(
                        state = listState,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 16.dp)
                    ) {
                        // Each index wraps a new ProgramListItem and calls its LazyItemScope
                        // extension through with.
                        items(programs.size) { index ->
                            with(ProgramListItem(programs, now, channel, reminders, selectedProgram)) {
                                invoke(index)
                            }
                        }
                    }
                }
            }
        }
    }

}
