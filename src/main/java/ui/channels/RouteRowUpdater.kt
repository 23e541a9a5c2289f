/*
 * Renders one row of a lazy list, choosing among six layouts by routeIndex: a category list row,
 * two styles of category chip, a channel logo tile, a channel row with a favourite marker, and a
 * channel entry row passed on to SelectProgramAction. The four general constructor slots are typed
 * Any? and cast differently in each branch, so every route expects its own mix of items,
 * selection, callbacks, state holders and view models. If a caller passes the wrong types for its
 * route, composition throws ClassCastException. The list calls invoke once per item with its
 * LazyItemScope and index, and each branch reads its slots afresh on every recomposition.
 */
package ui.channels

import app.account.ChannelEntry
import app.account.ChannelsViewModel
import app.account.LiveViewModel
import app.reorder.CategoryFilterState
import app.player.PlayerOverlayKt
import app.reorder.LazyItemHost
import app.reorder.SelectProgramAction
import app.ui.tabs.clipRounded
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import model2.Channel
import model2.LiveCategory

/** Item content for the category and channel lists; [routeIndex] selects which list the row belongs to. */
class RouteRowUpdater(
    val items: List<Any?>,
    val previousSelection: Any?,
    val onSelectionChange: Any?,
    val onChannelSelected: Any?,
    val routeIndex: Int
) {

    /**
     * Fixes the route to 2 and passes its arguments in the order branch 2 casts them: channels
     * become items, selectedChannel becomes previousSelection, onChannelClick becomes
     * onSelectionChange and viewModel becomes onChannelSelected.
     */
    constructor(
        channels: List<Channel>,
        selectedChannel: Channel?,
        viewModel: LiveViewModel,
        onChannelClick: (Channel) -> Unit
    ) : this(channels, selectedChannel, onChannelClick, viewModel, 2)

    /**
     * Marked operator so an instance can be called like a function; index must lie within items,
     * otherwise the list lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Only 0 through 4 have their own branches, so every other value, negatives included,
        // takes the ChannelEntry branch.
        when (routeIndex) {
            // Route 0 expects previousSelection to be the current LiveCategory or null,
            // onSelectionChange a (LiveCategory) -> Unit, and onChannelSelected a no-argument
            // callback.
            0 -> {
                val item = items[index] as LiveCategory
                // Rows match by categoryId rather than by identity, so a category object rebuilt
                // with the same id stays highlighted.
                val selected = item.categoryId == (previousSelection as LiveCategory?)?.categoryId
                val onSelect = onSelectionChange as (LiveCategory) -> Unit
                val onDismiss = onChannelSelected as () -> Unit
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(if (selected) CategoryListColors.accent.copy(alpha = 0.12f) else Color.Transparent)
                        .clickable {
                            // The choice goes out before the dismiss callback runs, so the caller
                            // already holds the new category when it reacts to the dismissal.
                            onSelect(item)
                            onDismiss()
                        }
                        .padding(horizontal = 20.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The category with this fixed id gets a heart icon and a 10dp gap in front of
                    // its name.
                    if (item.categoryId == "__favorites__") {
                        Icon(
                            Icons.Filled.Favorite, contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = if (selected) CategoryListColors.accent else MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                    // The weight takes the space left in the row, which pushes the check icon to
                    // the far edge.
                    Text(
                        text = item.name,
                        fontSize = 15.sp,
                        color = if (selected) CategoryListColors.accent else MaterialTheme.colorScheme.onSurface,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                        modifier = Modifier.weight(1f)
                    )
                    if (selected) {
                        Icon(
                            Icons.Filled.CheckCircle, contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = CategoryListColors.accent
                        )
                    }
                }
                // A faint divider is drawn under each row, so rows share the same spacing whether
                // selected or not.
                HorizontalDivider(color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f))
            }
            // Route 1 reads the selection from a State, so changing it recomposes each chip.
            // previousSelection holds the view model, and onChannelSelected holds a Boolean flag
            // that a long press sets.
            1 -> {
                val item = items[index] as LiveCategory
                val selected = item.categoryId == (onSelectionChange as State<LiveCategory?>).value?.categoryId
                val viewModel = previousSelection as LiveViewModel
                val manageState = onChannelSelected as MutableState<Boolean>
                // remember keeps the same lambda across recompositions; a long press only sets the
                // flag to true and never clears it.
                val onLongPress = remember { { manageState.value = true } }
                // A tap only calls selectCategory, so the highlight changes only once the view
                // model updates the State passed in.
                Box(
                    modifier = Modifier
                        .padding(start = 4.dp, top = 24.dp, end = 4.dp, bottom = 24.dp)
                        .clip(RoundedCornerShape(50))
                        .background(if (selected) PlayerScreenKt.accentColor else MaterialTheme.colorScheme.surfaceVariant)
                        .combinedClickable(onLongClick = onLongPress) { viewModel.selectCategory(item) }
                        .padding(horizontal = 14.dp, vertical = 6.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(item.name, fontSize = 15.sp,
                        color = if (selected) Color.Black else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                }
            }
            // Route 2 draws a 72dp logo tile. A selected tile gets a brighter fill and a 2dp
            // border whose 8dp corners match the clip.
            2 -> {
                val item = items[index] as Channel
                val selected = item.id == (previousSelection as Channel?)?.id
                val viewModel = onChannelSelected as LiveViewModel
                val onChannelClick = onSelectionChange as (Channel) -> Unit
                Box(
                    modifier = Modifier.size(72.dp)
                        .clipRounded(8f)
                        .background(Color.White.copy(if (selected) 0.18f else 0.06f))
                        .then(if (selected) Modifier.border(2.dp, PlayerOverlayKt.overlayColor, RoundedCornerShape(8.dp)) else Modifier)
                        .clickable {
                            // The view model is told about the channel before the click callback
                            // runs, so the callback sees the channel already selected.
                            viewModel.selectChannel(item)
                            onChannelClick(item)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Padding insets the logo 6dp inside the tile, and Fit scales it to the inset
                    // area without cropping.
                    AsyncImage(
                        model = item.logoUrl,
                        contentDescription = item.name,
                        modifier = Modifier.fillMaxSize().padding(6.dp).clipRounded(6f),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            // Route 3 keeps the selected id in a MutableState<String?> it receives. The tap writes
            // that state before calling the view model, so the chip lights up at once.
            3 -> {
                val item = items[index] as LiveCategory
                val selectedId = onSelectionChange as MutableState<String?>
                val selected = item.categoryId == selectedId.value
                val viewModel = previousSelection as LiveViewModel
                val manageState = onChannelSelected as MutableState<Boolean>
                // As in route 1, a long press only raises the shared Boolean flag.
                val onLongPress = remember { { manageState.value = true } }
                Box(
                    modifier =
                        Modifier.padding(horizontal = 4.dp, vertical = 6.dp)
                            .clip(RoundedCornerShape(50))
                            .background(
                                if (selected) CategoryFilterState.accentColor
                                else Color.White.copy(alpha = 0.08f)
                            )
                            .combinedClickable(onLongClick = onLongPress) {
                                selectedId.value = item.categoryId
                                viewModel.selectCategory(item)
                            }
                            .padding(horizontal = 14.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = item.name,
                        fontSize = 13.sp,
                        color = if (selected) Color(0xFF00201A) else Color.White.copy(alpha = 0.6f),
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                    )
                }
            }
            // Route 4 reads a State holding the set of favourite channel ids. Reading its value
            // during composition means a change to the set recomposes the row.
            4 -> {
                val item = items[index] as Channel
                val selected = item.id == (previousSelection as Channel?)?.id
                // Membership is tested by channel id, so an empty set shows no hearts.
                val isFav = item.id in (onChannelSelected as State<Set<String>>).value
                val onSelect = onSelectionChange as (Channel) -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(
                            if (selected) CategoryFilterState.accentColor.copy(alpha = 0.12f)
                            else Color.Transparent
                        )
                        .clickable { onSelect(item) }
                        .padding(start = 12.dp, top = 10.dp, end = 4.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The logo box is 56dp with a faint fill, which still shows when the image has
                    // not loaded.
                    AsyncImage(
                        model = item.logoUrl,
                        contentDescription = null,
                        modifier = Modifier.size(56.dp)
                            .clipRounded(8f)
                            .background(Color.White.copy(alpha = 0.07f)),
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // The weighted name fills the width left over, so the heart, when present,
                    // sits against the end edge.
                    Text(
                        text = item.name,
                        fontSize = 15.sp,
                        color = if (selected) CategoryFilterState.accentColor else Color.White,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                        modifier = Modifier.weight(1f)
                    )
                    // The heart only shows favourite status; it has no click handler, and a tap
                    // anywhere on the row goes to onSelect.
                    if (isFav) {
                        Icon(
                            Icons.Filled.Favorite, contentDescription = null,
                            modifier = Modifier.padding(horizontal = 12.dp).size(24.dp),
                            tint = Color.White.copy(alpha = 0.4f)
                        )
                    }
                }
                // Each channel row is followed by a faint white divider.
                HorizontalDivider(color = Color.White.copy(alpha = 0.06f))
            }
            else -> {
                // The fallback route expects ChannelEntry items, a ChannelsViewModel in
                // onSelectionChange, a MutableState<Int> tick in onChannelSelected and a
                // LazyItemHost in previousSelection.
                val item = items[index] as ChannelEntry
                val viewModel = onSelectionChange as ChannelsViewModel
                val tick = onChannelSelected as MutableState<Int>
                // Hands the scope, the host and the entry's channel id to
                // SelectProgramAction.render, with ChannelRowItem built from the entry, view model
                // and tick as its content lambda.
                SelectProgramAction.render(scope, previousSelection as LazyItemHost,
                    item.channel.id, null, false, null) {
                    ChannelRowItem(
                        progress = item,
                        viewModel = viewModel,
                        tick = tick
                    )
                }
            }
        }
    }
}
