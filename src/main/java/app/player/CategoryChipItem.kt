/*
 * Draws one rounded, tappable category chip inside a lazy list item. A single selected flag, found
 * by comparing category ids with the shared selection state, drives the background, the icon and
 * text tint, and the font weight. A tap passes the chip's category to selectCategory on the view
 * model. The chip keeps no selection state of its own, so it changes only once the state it reads
 * is updated.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ChannelsViewModel2
import model2.LiveCategory

@Composable
fun LazyItemScope.CategoryChipItem(
    categories: List<LiveCategory>,
    onSelect: ChannelsViewModel2,
    selected: State<LiveCategory?>,
    compact: Boolean,
    index: Int,
) {
    // index must lie within categories or the lookup throws; the lazy list supplies only indices
    // below categories.size.
    val category = categories[index]
    // Compared by id rather than by object, so another instance with an equal id still counts as
    // selected; a null selection leaves every chip unselected.
    val isSelected = category.categoryId == selected.value?.categoryId
    // The first padding sits outside the clip and background as spacing between chips, while the
    // last pads inside the pill and inside the tap area; the null indication turns off the press
    // ripple.
    val chipBg = Modifier
        .padding(horizontal = 4.dp, vertical = 8.dp)
        .clip(CircleShape)
        .background(
            if (isSelected) ChipTheme.selectedBackground
            else Color.White.copy(alpha = 0.08f)
        )
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onSelect.selectCategory(category) },
        ).padding(horizontal = 14.dp, vertical = 6.dp)

    Box(
        modifier = chipBg,
        contentAlignment = Alignment.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Only the entry whose id equals this sentinel gets a small heart icon and a gap
            // before its label.
            if (category.categoryId == "__favorites__") {
                Icon(
                    imageVector = Icons.Filled.Favorite,
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(14.dp),
                    tint = if (isSelected) Color(0xFF00201A)
                    else Color.White.copy(alpha = 0.6f),
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // The label is shown in upper case; compact shrinks it from 15 sp to 11 sp.
            Text(
                text = category.name.uppercase(),
                color = if (isSelected) Color(0xFF00201A) else Color.White.copy(alpha = 0.6f),
                fontSize = if (compact) 11.sp else 15.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}
