package app.http.plugins

import work.constraints.PageRequest
import app.account.CategoryListContent
import app.account.RefreshLambda
import app.di.AppModule
import app.ui.catalog.defaultIndex
import app.ui.theme.AccentColor
import i3.D_2
import i3.F_2
import i3.G_2
import i3.H_2
import i3.J_2
import i3.V_2
import i3.a0_2
import i3.s_2
import i3.v_2
import i3.w
import model2.Channel
import model2.ChannelEntry
import model2.LiveCategory
import model2.Movie
import model2.PlaybackHistoryItem
import model2.Series
import org.koin.core.module.Module
import org.koin.androidx.fragment.koin.a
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
        1 -> {
            value as j3.b_2
            value.a(i3.a_2.g, CategoryListContent(3, null))
            value.a(i3.a_2.f, i3.c_2(2, null))
        }
        2 -> {
            value as s_2
            value.c = false
            value.a.add(i3.j(2, null))
            Unit
        }
        3 -> {
            value as j3.b_2
            value.b as a0_2
            value.a.l.f(
                q3.a_2.g,
                PageRequest(3, 6, null),
            )
        }
        4 -> {
            value as j3.b_2
            val config = value.b as s_2
            // These are copies, so later edits to config do not reach the registered handlers.
            val validators = config.a.toList()
            val excludedHeaders = config.b.toList()
            val expectSuccess = config.c
            value.a(j3.g_2.g, v_2(expectSuccess, null))
            value.a(j3.g_2.f, RefreshLambda(validators, null, 3))
            value.a(i3.a_2.j, w(excludedHeaders, null, 0))
            value.a(i3.a_2.h, w(excludedHeaders, null, 1))
        }
        5 -> {
            value as j3.b_2
            val config = value.b as D_2
            val weighted = config.b
                .toList()
                .sortedWith(H_2(1))
            // Charsets that also have a weight are dropped here, so none is listed twice.
            val others = config.a.filterTo(ArrayList()) { it !in config.b }
                .sortedWith(H_2(0))
            // Unweighted entries come first without a q, then weighted ones with one, giving a
            // form like "a,b;q=0.5".
            val acceptValue = buildString {
                for (c in others) {
                    if (isNotEmpty()) append(',')
                    append(f6.d_2.G(c))
                }
                for ((c, q) in weighted) {
                    if (isNotEmpty()) append(',')
                    val qd = q.toDouble()
                    // Each weight must lie in 0..1; any other value throws IllegalStateException
                    // and the whole value is abandoned.
                    check(0.0 <= qd && qd <= 1.0)
                    // Rounds the weight to two decimals, e.g. 0.456 becomes 45.6, then 46, then
                    // 0.46.
                    val quantized = (100 * q).roundToInt() / 100.0
                    append(f6.d_2.G(c))
                    append(";q=")
                    append(quantized)
                }
                // With no entries in either list, only config.c is written.
                if (isEmpty()) append(f6.d_2.G(config.c))
            }
            // The first unweighted charset wins, then the first weighted one, and UTF-8 only when
            // both lists are empty.
            val primary = others.firstOrNull()
                ?: weighted.firstOrNull()?.first
                ?: Charsets.UTF_8
            value.a(i3.a_2.i, F_2(acceptValue, primary, null))
            value.a(j3.g_2.i, G_2(config.c, null))
        }
        6 -> {
            value as j3.b_2
            value.b as J_2
            value.a(j3.g_2.f, RefreshLambda(value, null, 4))
        }
        7 -> {
            value as j3.b_2
            value.a(i3.a_2.k, RefreshLambda(value, null, 5))
        }
        8 -> {
            value as j3.b_2
            val config = value.b as V_2
            value.a(
                j3.g_2.f,
                i3.o_2(config.a, config.b, config.c, null),
            )
        }
        9 -> {
            value as j3.b_2
            val cfg = value.b as k3.b_2
            val headers = cfg.b
            val contentType = cfg.a
            value.a(j3.g_2.h, k3.d_2(null, value, headers, contentType))
            value.a(j3.g_2.i, k3.e_2(null, value, headers, contentType))
        }
        10 -> (value as k3.a_2).a.toString()
        11 -> {
            AppModule.registerDefinitions(value as Module)
        }
        12 -> {
            value as DrawScope
            value.drawCircle(
                color = androidx.compose.ui.graphics.Color(0xFF00C8A0),
            )
        }
        // Masking with 0xFF avoids sign extension, so -1 prints as "ff" and not "ffffffff".
        13 -> "%02x".format((value as Byte).toInt() and 0xFF)
        14 -> {
            // The key uses alternateId when it is non-null and id otherwise.
            value as ChannelEntry
            val idx = defaultIndex
            "${value.type.name}:${value.alternateId ?: value.id}"
        }
        15 -> {
            // Items sharing a seriesId map to one key.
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
        26 -> a(value as Module)
        27 -> {
            value as DrawScope
            // Stroke is 15% of the shorter side, inset by half of it so the ring stays inside
            // bounds; 100x100 gives stroke 15, inset 7.5, arc 85x85.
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
            // Starts at 12 o'clock, where body 27 starts at 3 o'clock.
            value.drawArc(
                color = AccentColor, startAngle = -90f, sweepAngle = 360f, useCenter = false,
                topLeft = topLeft, size = arcSize, style = stroke
            )
        }
        else -> {
            // Negative selectors and any above 28 land here and require a Float.
            value as Float
            Unit
        }
    }

    /**
     * The builder is ignored; this always selects body 2.
     */
    constructor(builder: c3.d_2) : this(2)}
