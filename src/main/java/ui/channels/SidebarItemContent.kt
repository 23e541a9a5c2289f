/*
 * Renders one row of a lazy list by looking up the item at the given index and choosing among four
 * layouts by the kind code: 0 draws a live category row, 1 a genre chip, 2 an alert entry, and any
 * other value a VOD category chip. The two extra constructor arguments change meaning per kind,
 * holding a view model, a selection state or id, and click callbacks. Each kind casts them to the
 * types it expects, so a mismatch fails at composition. Selection is recomputed on every
 * composition by comparing ids, and clicks go to the view model or the callbacks rather than
 * changing local state.
 */
package ui.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ChannelsViewModel
import app.account.GenreItem
import app.account.VodViewModel
import app.player.AlertItem
import app.ui.genres.accentColor
import model2.Channel
import model2.EpgEntry
import model2.LiveCategory
import theme.selectedChipColor

// Item content for several lazy lists; `kind` picks the layout and how the two extra arguments are read.
class SidebarItemContent(private val items: List<*>, private val firstArg: Any?, private val secondArg: Any?, private val kind: Int) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) { val item = items[index]
        when (kind) {
            0 -> {
                val category = item as LiveCategory
                // Reading the State's value during composition makes this row recompose when the
                // selection changes; a null selection is compared by id against null.
                val isNotLoading = category.categoryId == (secondArg as State<LiveCategory?>).value?.categoryId
                // Only the favorites pseudo-category gets the heart icon, which is filled when it
                // is also selected.
                val isLiveSelectedFavorite = category.categoryId == "__favorites__"
                val viewModel = firstArg as ChannelsViewModel
                // The highlight and padding come after clickable in the chain, so the whole padded
                // row is the tap target and is tinted when selected.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.selectCategory(category) }
                        .then(
                            if (isNotLoading)
                                Modifier.background(MaterialTheme.colorScheme.primaryContainer)
                            else Modifier
                        )
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isLiveSelectedFavorite) {
                        Icon(
                            imageVector = if (isNotLoading) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint =
                                if (isNotLoading) MaterialTheme.colorScheme.onPrimaryContainer
                                else MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    Text(
                        text = category.name,
                        color =
                            if (isNotLoading) {
                                MaterialTheme.colorScheme.onPrimaryContainer
                            } else {
                                MaterialTheme.colorScheme.onSurface
                            },
                        fontWeight = if (isNotLoading) FontWeight.SemiBold else FontWeight.Normal,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                HorizontalDivider()
            }

            1 -> {
                val genre = item as GenreItem
                // firstArg is the selected genre id, and null means nothing is selected. For
                // example, if firstArg is 3, the genre with id 3 gets the selected chip colors and
                // every other genre gets the default colors.
                val c2 = (firstArg as Int?)?.let { it == genre.id } ?: false
                val onSelect = secondArg as (GenreItem) -> Unit
                Box(modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(if (c2) selectedChipColor else Color(0xFF182131))
                    .clickable { onSelect(genre) }
                    .padding(horizontal = 16.dp, vertical = 10.dp)) { Text(text = genre.name, color = if (c2) Color(0xFF00201A) else Color.White, fontWeight = FontWeight.SemiBold) }
            }

            // Each item is a channel paired with its guide entry, and destructuring takes both out
            // of the Pair before the casts.
            2 -> { val (first, second) = item as Pair<*, *>
                val channel = first as Channel
                val entry = second as EpgEntry
                val onClick = firstArg as (Channel, EpgEntry) -> Unit
                val onCancel = secondArg as (Channel) -> Unit
                // Both callbacks are wrapped in lambdas that capture this row's channel and entry,
                // so the alert item calls them without arguments.
                AlertItem(channel, entry, { onClick(channel, entry) }, { onCancel(channel) })
                HorizontalDivider(color = Color.White.copy(alpha = 0.06f))
            }

            else -> { val category = item as LiveCategory
                val isLiveSelected = category.categoryId == (secondArg as State<LiveCategory?>).value?.categoryId
                val viewModel = firstArg as VodViewModel

                // The first padding sits outside the clip, leaving a margin that is neither tinted
                // nor clickable, while the last padding sits inside the chip around the text.
                Box(modifier = Modifier
                    .padding(start = 4.dp, top = 16.dp, end = 4.dp, bottom = 16.dp)
                    .clip(RoundedCornerShape(50))
                    .background(if (isLiveSelected) accentColor else MaterialTheme.colorScheme.surfaceVariant)
                    .clickable { viewModel.selectCategory(category) }
                    .padding(horizontal = 14.dp, vertical = 6.dp)) { Text(text = category.name, color = if (isLiveSelected) Color.Black else MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = if (isLiveSelected) FontWeight.Bold else FontWeight.Normal, fontSize = 14.sp) }
            }
        }
    }
}
