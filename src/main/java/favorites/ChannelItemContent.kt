/*
 * Draws one reorderable channel tile: a square logo with the channel name under it, scaled up
 * while it is being dragged. The scale comes from an animated float read by ScaleLayerBlock, and
 * haptics fire when a drag begins. Two flags shape the tile. isSelected, derived from selectedId,
 * only tints its background. The selected parameter switches the tile into a mode with no drag
 * handle, no tap-to-select, and a dark overlay whose button calls onInfo.
 */
package favorites

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import gestures.dragHandle
import model2.Channel
import modifiers.clipRounded
import app.reorder.ReorderableItemScope

@Composable
fun ReorderableItemScope.ChannelItemContent(
    isDragging: Boolean,
    channel: Channel,
    selectedId: String,
    selected: Boolean,
    onSelect: (Channel) -> Unit,
    onInfo: (Channel) -> Unit
) {
    // Only the tile whose id equals selectedId gets the tinted background; this is separate from
    // the selected parameter, which changes every tile's behaviour.
    val isSelected = channel.id == selectedId
    // Animates toward 1.12 while dragging and back to 1.0 on release; the State itself is handed
    // to ScaleLayerBlock so the layer reads the current value at draw time.
    val scaleState = animateFloatAsState(
        targetValue = if (isDragging) 1.12f else 1.0f,
        label = "scale"
    )
    val hapticFeedback = LocalHapticFeedback.current
    // Haptic pulse when a drag starts
    LaunchedEffect(isDragging) {
        // The effect restarts only when isDragging changes, and the change back to false does
        // nothing.
        if (isDragging) hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    // graphicsLayer comes first, so the scale enlarges the padding, highlight and content
    // together.
    var modifier = Modifier
        .graphicsLayer(ScaleLayerBlock(scaleState))
        .padding(4.dp)
    if (isSelected) {
        modifier = modifier
            .then(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(accentColor.copy(alpha = 0.15f))
            )
    }
    // In selected mode no drag handle is attached, so the tile cannot be reordered.
    if (!selected) {
        modifier = modifier.then(dragHandle(Modifier))
    }
    // The click handler is always attached, but it ignores taps while selected is true.
    modifier = modifier.clickable(onClick = { if (!selected) onSelect(channel) })
    // This inner padding follows clickable and background, so both the tap area and the tint
    // extend 4dp beyond the content.
    Column(
        modifier = modifier.padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            AsyncImage(
                model = channel.logoUrl,
                contentDescription = channel.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.0f)
                    .clipRounded(8.dp),
                contentScale = ContentScale.Fit
            )
            // The overlay matches the logo's square shape and 8dp corners. Black at alpha 0.7
            // darkens the image behind the centred button.
            if (selected) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.0f)
                        .clipRounded(8.dp)
                        .background(Color.Black.copy(alpha = 0.7f)),
                    contentAlignment = Alignment.Center
                ) {
                    IconButton(onClick = { onInfo(channel) }) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Long names are cut to one line with an ellipsis so every tile keeps the same height.
        Text(
            text = channel.name,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
