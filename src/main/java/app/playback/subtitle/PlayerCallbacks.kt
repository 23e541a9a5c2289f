/*
 * Dispatches on `switchType` to callbacks for the player screen and its lists, using three
 * captured values whose meaning depends on the branch. Branches 0 and 1 attach a media session or
 * a player listener and return an object tied to what they attached. Branches 4, 5, 6 and 9 fill a
 * LazyListScope, 7 applies a clamped drag, 8 toggles an episode's watched flag and the last branch
 * stores the EPG settings. Branches 2 and 3 pass an image-loading state on together with the
 * captured values.
 */
package app.playback.subtitle

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import app.account.CatalogViewModel
import app.account.ChannelsViewModel
import app.account.ProgressViewModel
import app.library.SeriesRepository
import app.ui.catalog.IndexedContentType
import app.ui.catalog.IndexedItemSelector
import app.ui.search.SearchMappers
import coil.compose.AsyncImagePainter
import coil.compose.UtilsKt
import com.galvimex.radiovision.android.ui.player.PlaybackService
import favorites.FavoriteContentType
import favorites.FavoriteKey
import home.RowKeySelector
import model2.ChannelEntry
import model2.ContentType
import model2.EpisodeProgress
import ui.channels.SidebarItemContent

/**
 * The field names don't follow parameter order: `capturedSecond` is the first constructor
 * parameter and `capturedFirst` the second.
 */
class PlayerCallbacks(
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedThird: Any?,
    @JvmField val switchType: Int,
) : (Any?) -> Any? {

    /**
     * Reorders (player, first, second) into `capturedSecond` = first, `capturedFirst` = player and
     * `capturedThird` = second, which is the layout branch 1 casts.
     */
    constructor(player: ExoPlayer, first: MutableState<*>, second: MutableState<*>) : this(first, player, second, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (switchType) {
        0 -> {
            val title = capturedSecond as String
            val player = capturedFirst as ExoPlayer
            val ctx = capturedThird as Context
            val meta = MediaMetadata.Builder().setTitle(title).setArtist("Example Radio").build()
            // Only the item at index 0 is rewritten, and only when a current item exists; the
            // session is created and published either way.
            player.currentMediaItem?.let { item -> player.replaceMediaItem(0, item.buildUpon().setMediaMetadata(meta).build()) }
            val session = MediaSession.Builder(ctx, player).build()
            // The new session goes into a shared field on PlaybackService, and the returned
            // DisposeAction gets the same session.
            PlaybackService.activeSession = session
            DisposeAction(0, session)
        }
        1 -> {
            val listener = PlayerStateListener(
                capturedSecond as MutableState<Boolean>,
                capturedThird as MutableState<Boolean>,
            )
            val player: Player = capturedFirst as ExoPlayer
            player.addListener(listener)
            // The returned action gets the same player and listener instance that was just
            // registered.
            ListenerDisposeAction(player, listener, 0)
        }
        2 -> {
            val state = p1 as AsyncImagePainter.State
            UtilsKt.c(
                capturedSecond as Function1<*, *>?,
                capturedFirst as Function1<*, *>?,
                capturedThird as Function1<*, *>?,
                state,
            )
        }
        3 -> {
            val state = p1 as AsyncImagePainter.State
            UtilsKt.b(capturedSecond as Painter?, capturedFirst as Painter?, capturedThird as Painter?, state)
        }
        4 -> {
            val scope = p1 as LazyListScope
            val keySelector = SearchMappers(21)
            val items = capturedSecond as List<*>
            // The row count comes from the list captured at construction, so showing a different
            // list needs a new callback.
            scope.items(
                items.size,
                IndexedKey(keySelector, items, 14),
                IndexedContentType(items, 7),
                composableLambdaInstance(
                    -632812321, true,
                    SidebarItemContent(items, capturedFirst as ChannelsViewModel, capturedThird as State<*>, 0),
                ),
            )
            Unit
        }
        5 -> {
            val scope = p1 as LazyListScope
            val keySelector = IndexedItemSelector(8)
            val items = capturedSecond as List<*>
            // Same layout as branch 4, but with another key selector, other variant numbers and
            // SidebarItemContent variant 1.
            scope.items(
                items.size,
                IndexedKey(keySelector, items, 22),
                IndexedContentType(items, 15),
                composableLambdaInstance(
                    -632812321, true,
                    SidebarItemContent(items, capturedFirst as Int?, capturedThird as Function1<*, *>, 1),
                ),
            )
            Unit
        }
        6 -> {
            val scope = p1 as LazyListScope
            val keySelector = IndexedItemSelector(23)
            val items = capturedSecond as List<*>
            // Unlike branches 4 and 5, keys here come from FavoriteKey.
            scope.items(
                items.size,
                FavoriteKey(keySelector, items, 1),
                IndexedContentType(items, 25),
                composableLambdaInstance(
                    -632812321, true,
                    SidebarItemContent(items, capturedFirst as Function2<*, *, *>, capturedThird as Function1<*, *>, 2),
                ),
            )
            Unit
        }
        7 -> {
            val delta = p1 as Float
            (capturedSecond as MutableState<Boolean>).value = false
            val offset = capturedFirst as MutableFloatState
            // The offset is clamped to [0, max], where max is the state value truncated to Int: 90
            // + 20 with max 100 gives 100, and 90 − 120 gives 0; a negative max makes coerceIn
            // throw IllegalArgumentException.
            offset.floatValue = (offset.floatValue + delta).coerceIn(
                0.0f,
                ((capturedThird as State<*>).value as Number).toInt().toFloat(),
            )
            Unit
        }
        8 -> {
            // Toggles the watched flag of an episode; marking it watched also drops its continue-watching entries.
            val episodeId = p1 as String
            // An episode with no progress entry counts as unwatched, so toggling it marks it
            // watched.
            val progress = ((capturedThird as State<*>).value as Map<*, *>)[episodeId] as EpisodeProgress?
            val seriesRepository = capturedSecond as SeriesRepository
            if (progress != null && progress.isWatched) {
                // Marking an episode unwatched leaves the continue-watching entries alone and
                // doesn't reload.
                seriesRepository.markUnwatched(episodeId)
            } else {
                seriesRepository.markWatched(episodeId)
                val viewModel = capturedFirst as ProgressViewModel
                val repository = viewModel.watchProgress
                // Matches are collected first and removed afterwards, so the loop never changes
                // the collection it is iterating over.
                val stale = ArrayList<ChannelEntry>()
                for (entry in repository.entries()) {
                    val item = entry as ChannelEntry
                    // Only SERIES entries are dropped, so an entry of another type that happens to
                    // share the id stays.
                    if (item.type == ContentType.SERIES && item.id == episodeId) {
                        stale.add(item)
                    }
                }
                for (item in stale) {
                    repository.remove(item)
                }
                // Reloads only after every stale entry is gone.
                viewModel.reload()
            }
            Unit
        }
        9 -> {
            val scope = p1 as LazyListScope
            // Unlike branches 4 to 6, the list is read from the State each time the callback runs.
            val items = (capturedSecond as State<*>).value as List<*>
            val keySelector = RowKeySelector(6)
            scope.items(
                items.size,
                FavoriteKey(keySelector, items, 15),
                FavoriteContentType(items, 7),
                composableLambdaInstance(
                    -632812321, true,
                    SidebarItemContent(items, capturedFirst as CatalogViewModel, capturedThird as State<*>, 3),
                ),
            )
            Unit
        }
        else -> {
            val enabled = p1 as Boolean
            (capturedFirst as MutableState<Boolean>).value = enabled
            val prefs = capturedSecond as SharedPreferences
            // apply() writes asynchronously; the in-memory state is updated first, so the UI
            // doesn't wait for the write.
            prefs.edit().putBoolean("epg_enabled", enabled).apply()
            // Turning EPG off also turns preload off, and writes that preference only when preload
            // was on; turning EPG on leaves preload unchanged.
            if (!enabled) {
                val preload = capturedThird as MutableState<Boolean>
                if (preload.value) {
                    preload.value = false
                    prefs.edit().putBoolean("epg_preload", false).apply()
                }
            }
            Unit
        }
    }
}
