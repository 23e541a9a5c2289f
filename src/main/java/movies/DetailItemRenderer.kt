/*
 * Acts as a single four-argument callback whose behaviour is fixed by caseIndex. Cases 0 to 3
 * render one lazy list item from the list held in source, and any other value turns the object
 * into a SQLite cursor factory. Because source is untyped, the caller must pair each caseIndex
 * with the matching type: a List of CastMember for 0 and 3, a List of Movie for 1, a List of Video
 * for 2, and a SupportSQLiteQuery otherwise. Item cases receive the item scope, index, composer
 * and changed flags as Any? and cast them back before use. Each item case returns Unit, while the
 * factory case returns the new cursor.
 */
package movies

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import coil.compose.AsyncImage
import kotlin.jvm.internal.Lambda
import model2.CastMember
import model2.Movie
import model2.Video
import modifiers.clipRounded
import ui.series.SeriesCastCard

/**
 * Extending Lambda with arity 4 and implementing Function4 lets this object be passed wherever an
 * untyped four-argument function is expected.
 */
class DetailItemRenderer(
    val source: Any?,
    val caseIndex: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val itemScope = p0 as LazyItemScope
                val index = p1 as Int
                val composer = p2 as Composer
                val changed = p3 as Int
                // Recompute the dirty flags for the item scope and index
                var dirty = changed
                // Worked numbers: the item scope adds 2 if unchanged or 4 if changed (mask 6), and
                // the index adds 16 if unchanged or 32 if changed (mask 0x30). Each check runs
                // only when the caller left those bits at 0, so any flags the caller already
                // supplied are kept.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs dirty masked by 0x93 to equal 146, meaning bits 1, 4 and 7 are
                // set and bit 0 is clear. With changed = 128 and an unchanged scope and index,
                // dirty = 146 and the item is skipped. If the index changed, dirty = 162, the mask
                // gives 130, and the card is composed again.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
                    }
                    // The index must lie within the list, or the lookup throws
                    // IndexOutOfBoundsException.
                    val member = (source as List<CastMember>)[index]
                    // Each item case wraps its content in its own replace group with a distinct
                    // key.
                    composer.startReplaceGroup(-984093616)
                    CastMemberCard(member, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }

            1 -> {
                val itemScope = p0 as LazyItemScope
                val index = p1 as Int
                val composer = p2 as Composer
                val changed = p3 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (!composer.changed(itemScope)) 2 else 4) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
                    }
                    val movie = (source as List<Movie>)[index]
                    composer.startReplaceGroup(-570782640)
                    // The poster tile is 96dp wide with a width-to-height ratio of 0.6666667, so
                    // it is about 144dp tall. The image is cropped to fill the rounded,
                    // surface-coloured box.
                    Box(modifier = Modifier.width(96.dp).aspectRatio(0.6666667f).clipRounded(8).background(surfaceColor), contentAlignment = Alignment.TopStart) {
                        AsyncImage(model = movie.posterUrl, contentDescription = movie.name, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }

            2 -> {
                val itemScope = p0 as LazyItemScope
                val index = p1 as Int
                val composer = p2 as Composer
                val changed = p3 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
                    }
                    val video = (source as List<Video>)[index]
                    composer.startReplaceGroup(1019461671)
                    VideoThumbnailCard(video, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }

            3 -> {
                val itemScope = p0 as LazyItemScope
                val index = p1 as Int
                val composer = p2 as Composer
                val changed = p3 as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
                    }
                    // This case expects the same CastMember list as case 0 but draws each member
                    // with SeriesCastCard instead of CastMemberCard.
                    val member = (source as List<CastMember>)[index]
                    composer.startReplaceGroup(1017376540)
                    SeriesCastCard(member, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }

            else -> {
                // Cursor factory: binds the query's arguments before the cursor is created
                val db = p0 as SQLiteDatabase?
                val driver = p1 as SQLiteCursorDriver?
                val editTable = p2 as String?
                val query = p3 as SQLiteQuery?
                val program = FrameworkSQLiteProgram(query!!)
                (source as SupportSQLiteQuery).bindTo(program)
                // query must be non-null, because the program wrapper is built from query!! and
                // throws NullPointerException otherwise; db is not used. The query's arguments are
                // bound through that program before the cursor is built on the same query, and
                // this cursor is the value returned.
                SQLiteCursor(driver, editTable, query)
            }
        }
}
