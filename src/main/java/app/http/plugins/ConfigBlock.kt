/*
 * Runs one of several one-argument operations, chosen by the fixed integer it was built with:
 * registering definitions into a Koin module, drawing a circle or full ring into a Compose
 * DrawScope, hex-formatting a byte, building type-prefixed string keys, reading ids, or taking a
 * Sequence's iterator. Most branches cast their argument first, so a value of the wrong type
 * throws ClassCastException.
 */
package app.http.plugins

import app.di.AppModule
import ui.series.AccentColor
import model2.Channel
import model2.ChannelEntry
import model2.LiveCategory
import model2.Movie
import model2.PlaybackHistoryItem
import model2.Series
import org.koin.core.module.Module
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.roundToInt

/** Several small function bodies in one class; [selector] picks the one that [invoke] runs. */
class ConfigBlock(val selector: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (selector) {
        0 -> Unit
        11 -> {
            AppModule.registerDefinitions(value as Module)
        }
        12 -> {
            value as DrawScope
            value.drawCircle(
                color = androidx.compose.ui.graphics.Color(0xFF00C8A0),
            )
        }
        // Masking with 0xFF keeps the byte unsigned: byte -1 becomes 255 and prints "ff" rather
        // than "ffffffff".
        13 -> "%02x".format((value as Byte).toInt() and 0xFF)
        14 -> {
            // The key uses seriesId when it is non-null and id otherwise.
            value as ChannelEntry
            "${value.type.name}:${value.seriesId ?: value.id}"
        }
        15 -> {
            value as PlaybackHistoryItem
            "${value.type.name}:${value.seriesId ?: value.id}"
        }
        16 -> (value as Movie).id
        17 -> (value as Series).id
        18 -> (value as LiveCategory).categoryId
        19 -> (value as Channel).id
        20 -> (value as Channel).id
        21 -> (value as LiveCategory).categoryId
        22 -> (value as LiveCategory).categoryId
        23 -> (value as Sequence<*>).iterator()
        24 -> value
        25 -> value == null
        27 -> {
            value as DrawScope
            // The stroke is 15% of the shorter side, and the arc is inset by half of it so the
            // stroke stays inside the canvas: a 100x80 area gives stroke 12, inset 6 and arc size
            // 88x68.
            val strokeWidth = value.size.minDimension * 0.15f
            val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Butt)
            val inset = strokeWidth / 2f
            val arcSize = Size(value.size.width - strokeWidth, value.size.height - strokeWidth)
            val topLeft = Offset(inset, inset)
            value.drawArc(
                color = AccentColor, startAngle = 0f, sweepAngle = 360f, useCenter = false,
                topLeft = topLeft, size = arcSize, style = stroke
            )
        }
        28 -> {
            value as DrawScope
            val strokeWidth = value.size.minDimension * 0.15f
            val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Butt)
            val inset = strokeWidth / 2f
            val arcSize = Size(value.size.width - strokeWidth, value.size.height - strokeWidth)
            val topLeft = Offset(inset, inset)
            // This differs from selector 27 only in starting at -90 degrees (the top); with a
            // 360-degree sweep both draw the same ring.
            value.drawArc(
                color = AccentColor, startAngle = -90f, sweepAngle = 360f, useCenter = false,
                topLeft = topLeft, size = arcSize, style = stroke
            )
        }
        else -> {
            // Any unmatched selector needs a Float here; null or another type throws
            // ClassCastException.
            value as Float
            Unit
        }
    }

}
