/*
 * Draws a ring split into three consecutive segments in high, mid and low rating colors over a
 * full background ring on a Compose canvas.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Mode 0 takes its colors from RatingComponents and any other mode from movies; the three sweeps
 * are in degrees.
 */
class SegmentedArcDrawer(val firstSweep: Float, val secondSweep: Float, val thirdSweep: Float, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (mode) {
    0 -> {
        val drawScope = p1 as DrawScope
        // Stroke width and inset match ProgressArcDrawer: 15% of the smaller side, inset by half
        // of that.
        val minDimension = drawScope.size.minDimension * 0.15f
        val stroke = Stroke(width = minDimension, cap = StrokeCap.Butt)
        val half = minDimension / 2f
        val width = drawScope.size.width - minDimension
        val height = drawScope.size.height - minDimension
        // The background is a full circle, so its 0° start, unlike the -90° used by the segments,
        // has no visible effect.
        drawScope.drawArc(RatingComponents.AccentColor, 0f, 360f, false, Offset(half, half), Size(width, height), style = stroke)
        // Segments start at the top and follow each other clockwise: sweeps of 180, 90 and 45 give
        // arcs starting at -90, 90 and 180.
        val drawArc = -90f
        drawScope.drawArc(RatingComponents.HighRatingColor, drawArc, this.firstSweep, false, Offset(half, half), Size(width, height), style = stroke)
        val f = this.firstSweep + drawArc
        val drawArc2 = f
        drawScope.drawArc(RatingComponents.MidRatingColor, f, this.secondSweep, false, Offset(half, half), Size(width, height), style = stroke)
        // Each start adds up the earlier sweeps, so if the sum passes 360, later segments overlap
        // earlier ones.
        drawScope.drawArc(RatingComponents.LowRatingColor, drawArc2 + this.secondSweep, this.thirdSweep, false, Offset(half, half), Size(width, height), style = stroke)
        Unit
    }

    else -> {
        val drawScope = p1 as DrawScope
        val minDimension = drawScope.size.minDimension * 0.15f
        val stroke = Stroke(width = minDimension, cap = StrokeCap.Butt)
        val half = minDimension / 2f
        val width = drawScope.size.width - minDimension
        val height = drawScope.size.height - minDimension
        drawScope.drawArc(movies.dividerColor, 0f, 360f, false, Offset(half, half), Size(width, height), style = stroke)
        val drawArc = -90f
        drawScope.drawArc(movies.highRatingColor, drawArc, this.firstSweep, false, Offset(half, half), Size(width, height), style = stroke)
        val f = this.firstSweep + drawArc
        val drawArc2 = f
        drawScope.drawArc(movies.midRatingColor, f, this.secondSweep, false, Offset(half, half), Size(width, height), style = stroke)
        drawScope.drawArc(movies.lowRatingColor, drawArc2 + this.secondSweep, this.thirdSweep, false, Offset(half, half), Size(width, height), style = stroke)
        Unit
    }
}
}
