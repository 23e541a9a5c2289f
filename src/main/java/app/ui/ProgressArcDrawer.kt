/*
 * Draws circular progress rings on a Compose canvas: a full background ring with a value arc over
 * it, both in the same inset bounds.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Mode 0 uses RatingComponents.AccentColor for the background ring and any other mode uses
 * movies.dividerColor; color and sweepAngle set the value arc, which starts at -90°, the top, and
 * runs clockwise.
 */
class ProgressArcDrawer(val mode: Int, val color: Color, val sweepAngle: Float) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (mode) {
    0 -> {
        val drawScope = p1 as DrawScope
        // The stroke is 15% of the smaller side, for example 15 px on a 100×100 canvas.
        val minDimension = drawScope.size.minDimension * 0.15f
        val stroke = Stroke(width = minDimension, cap = StrokeCap.Butt)
        // Inset by half the stroke so the ring stays inside the canvas: at 100×100 the arc box
        // starts at 7.5 and is 85 wide.
        val half = minDimension / 2f
        drawScope.drawArc(RatingComponents.AccentColor, -90f, 360f, false, Offset(half, half), Size(drawScope.size.width - minDimension, drawScope.size.height - minDimension), style = stroke)
        drawScope.drawArc(this.color, -90f, this.sweepAngle, false, Offset(half, half), Size(drawScope.size.width - minDimension, drawScope.size.height - minDimension), style = stroke)
        Unit
    }

    else -> {
        val drawScope = p1 as DrawScope
        val minDimension = drawScope.size.minDimension * 0.15f
        val stroke = Stroke(width = minDimension, cap = StrokeCap.Butt)
        val half = minDimension / 2f
        drawScope.drawArc(movies.dividerColor, -90f, 360f, false, Offset(half, half), Size(drawScope.size.width - minDimension, drawScope.size.height - minDimension), style = stroke)
        drawScope.drawArc(this.color, -90f, this.sweepAngle, false, Offset(half, half), Size(drawScope.size.width - minDimension, drawScope.size.height - minDimension), style = stroke)
        Unit
    }
}
}
