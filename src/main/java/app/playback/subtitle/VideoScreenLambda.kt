/*
 * One callback type whose behaviour depends on mode, with four untyped slots cast to different
 * types in each mode. Several modes fill a LazyListScope with keyed rows from a list. The others
 * seek the player, read from a byte channel into a buffer, map provider setup state onto UI flags,
 * publish media metadata and a media session, or pick a channel's category. The secondary
 * constructors fix the slot order and mode for their callers, so each mode's casts depend on those
 * arguments matching.
 */
package app.playback.subtitle

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import app.ui.catalog.IndexedItemSelector
import channels.ChannelsColumnContent
import ui.channels.ScreenLambdas
import com.galvimex.radiovision.android.ui.player.PlaybackService
import filters.FilterState
import home.setPanelOpen
import keys.KeySelectors
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job
import lists.ListSelectors
import model2.Channel
import model2.LiveCategory
import model2.SourceType
import rows.RowSelectors
import app.ui.search.SearchMappers
import setup.LoadingState
import app.setup.provider.ProviderSetupState
import app.setup.provider.ReadyState
import setup.SetupRequiredState
import app.reorder.CategoryFilterState
import app.player.IndexedItemAdapter
import app.player.ListItemGetter
import app.ui.tabs.MainTab
import app.account.ChannelsViewModel
import app.account.ChannelsViewModel2
import viewmodel.ListSection
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Callback shared by several screens; [mode] selects which behaviour runs.
 */
class VideoScreenLambda(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val mode: Int
) : (Any?) -> Any? {

    /**
     * Builds mode 2. The first argument goes to secondary and the second to primary, so callers
     * pass the state later given to setPanelOpen first.
     */
    constructor(
        secondary: MutableState<*>,
        primary: MutableState<*>,
        tertiary: MutableState<*>,
        quaternary: MutableState<*>
    ) : this(primary, secondary, tertiary, quaternary as Any?, 2)

    /**
     * Leaves the mode open but takes secondary fourth, after the three untyped slots.
     */
    constructor(
        primary: Any?,
        tertiary: Any?,
        quaternary: Any?,
        secondary: MutableState<*>,
        mode: Int
    ) : this(primary, secondary, tertiary, quaternary, mode)

    /**
     * Builds mode 6 with a list in primary and the view model in tertiary.
     */
    constructor(
        primary: List<*>,
        tertiary: ChannelsViewModel2,
        secondary: MutableState<*>,
        quaternary: MutableState<*>
    ) : this(primary, secondary, tertiary, quaternary as Any?, 6)

    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // Seeks to a fraction of the long held in tertiary. It first clears the boolean in
                // secondary and afterwards bumps the counter in quaternary.
                val fraction = value as Float
                (secondary as MutableState<Boolean>).value = false
                // The product is truncated toward zero, e.g. a fraction of 0.25 with 600000 in
                // tertiary seeks to 150000.
                val target = (fraction * (tertiary as MutableLongState).longValue).toLong()
                (primary as ExoPlayer).seekTo(target)
                (quaternary as MutableIntState).intValue += 1
                return Unit
            }
            1 -> {
                // Reads once from the channel into the buffer. The read count, or -1 at end of
                // stream, is stored in the IntRef so the caller can see it.
                val source: ReadableByteChannel = secondary as l6.j
                val context = quaternary as CoroutineContext
                val buffer = value as ByteBuffer
                val read = try {
                    source.read(buffer)
                } catch (e: Throwable) {
                    // Prefer the coroutine's cancellation cause; timeouts are reported against the request.
                    var cause = e
                    // getCancellationException throws while the job is still active, and
                    // context.job throws when the context has no job. runCatching turns both into
                    // null, so the original error is kept unless the job is cancelling.
                    val cancellation = runCatching { context.job.getCancellationException() }.getOrNull()
                    if (cancellation != null) {
                        cause = cancellation
                    }
                    // Only a timeout is passed with tertiary to i3.Y_2.a, and the result of that
                    // call is thrown. Any other cause is rethrown as it is.
                    throw if (cause is SocketTimeoutException) i3.Y_2.a(tertiary as p3.d_2, cause) else cause
                }
                (primary as Ref.IntRef).element = read
                return Unit
            }
            2 -> {
                // Exactly one of three setup states is expected. Primary is true only while
                // loading, and the panel opens only when setup is required.
                val startupState = value as ProviderSetupState
                if (startupState is ReadyState) {
                    setPanelOpen(secondary as MutableState<Boolean>, false)
                    (primary as MutableState<Boolean>).value = false
                    val provider = startupState.provider
                    (tertiary as MutableState<Boolean>).value = provider.sourceType == SourceType.M3U
                    if ((tertiary as MutableState<Boolean>).value) {
                        (quaternary as MutableState<MainTab>).value = MainTab.TV
                    }
                } else if (startupState == SetupRequiredState) {
                    setPanelOpen(secondary as MutableState<Boolean>, true)
                    (primary as MutableState<Boolean>).value = false
                } else {
                    if (startupState != LoadingState) {
                        // Any other state type is treated as impossible and fails loudly.
                        throw NoWhenBranchMatchedException()
                    }
                    setPanelOpen(secondary as MutableState<Boolean>, false)
                    (primary as MutableState<Boolean>).value = true
                }
                return Unit
            }
            3 -> {
                // Lists channels keyed through KeySelectors, then adds one unkeyed trailing item
                // from ScreenLambdas.
                val lazyColumn = value as LazyListScope
                val channelList = primary as ArrayList<*>
                lazyColumn.items(
                    channelList.size,
                    CategoryKeyLookup(KeySelectors(18), channelList, 10),
                    SortProvider(channelList, 2),
                    composableLambdaInstance(-632812321, true, ChannelsColumnContent(channelList, secondary as LiveCategory, tertiary as (LiveCategory) -> Unit, quaternary as () -> Unit, 0))
                )
                lazyColumn.item(null, null, ScreenLambdas.screenLambda)
                return Unit
            }
            4 -> {
                // Uses the same list pattern as mode 3 with no trailing item. Each row gets a
                // Channel, the view model and a channel callback.
                val lazyColumn = value as LazyListScope
                val itemList = primary as List<*>
                lazyColumn.items(
                    itemList.size,
                    IndexedItemAdapter(RowSelectors(25), itemList, 4),
                    IndexedItemSelector(itemList, 29),
                    composableLambdaInstance(-632812321, true, ChannelsColumnContent(itemList, secondary as Channel, tertiary as ChannelsViewModel2, quaternary as (Channel) -> Unit))
                )
                return Unit
            }
            5 -> {
                // Runs as an effect and ignores the incoming value. The returned EffectDisposer
                // holds the new session so it can be released later.
                val player = primary as ExoPlayer
                val title = secondary as String
                val context = tertiary as Context
                val playingChannel = quaternary as Channel?
                val logoUrl = playingChannel?.logoUrl
                // The artist text is fixed. Artwork is set only for a non-blank logo URL, so a
                // missing or blank logo leaves no artwork.
                val metaBuilder = MediaMetadata.Builder().setTitle(title).setArtist("LoverCast · En directo")
                if (logoUrl != null && !logoUrl.isBlank()) {
                    metaBuilder.setArtworkUri(Uri.parse(logoUrl))
                }
                val metadata = metaBuilder.build()
                val item = player.currentMediaItem
                // With no current item nothing is updated. Otherwise index 0 is replaced with a
                // copy of the current item that carries the new metadata.
                if (item != null) {
                    player.replaceMediaItem(0, item.buildUpon().setMediaMetadata(metadata).build())
                }
                val mediaSession = MediaSession.Builder(context, player).build()
                val previousSession = PlaybackService.activeSession
                // The new session becomes PlaybackService.activeSession, replacing whatever was
                // there before.
                PlaybackService.activeSession = mediaSession
                return EffectDisposer(1, mediaSession)
            }
            6 -> {
                // Each row gets the view model and both states, and ListItemGetter supplies each
                // item's content type.
                val lazyColumn = value as LazyListScope
                val channelListTab = primary as List<*>
                lazyColumn.items(
                    channelListTab.size,
                    IndexedItemAdapter(RowSelectors(27), channelListTab, 5),
                    ListItemGetter(channelListTab, 0),
                    composableLambdaInstance(-632812321, true, ChannelsColumnContent(channelListTab, tertiary as ChannelsViewModel2, secondary as MutableState<*>, quaternary as MutableState<*>, 3))
                )
                return Unit
            }
            7 -> {
                val lazyColumn = value as LazyListScope
                // Lists these entries under a different composable key from the other list modes.
                // Each row gets the channel, its callback and a State.
                val epgList = primary as List<*>
                lazyColumn.items(
                    epgList.size,
                    IndexedItemAdapter(ListSelectors(23), epgList, 6),
                    ListItemGetter(epgList, 1),
                    composableLambdaInstance(-1091073711, true, ChannelsColumnContent(epgList, secondary as Channel, tertiary as (Channel) -> Unit, quaternary as State<*>, 4))
                )
                return Unit
            }
            8 -> {
                // Selects the first category whose id equals the channel's, switches the filter to
                // channels, then hands the channel to the callback.
                val screen = value as Channel
                var category: LiveCategory? = null
                for (element in primary as List<*>) {
                    if ((element as LiveCategory).categoryId == screen.categoryId) {
                        category = element
                        break
                    }
                }
                // With no matching category the view model's selection stays unchanged, but the
                // filter still switches and the callback still runs.
                if (category != null) {
                    (tertiary as ChannelsViewModel2).selectCategory(category)
                }
                (secondary as MutableState<CategoryFilterState>).value = CategoryFilterState.CHANNELS
                (quaternary as (Channel) -> Unit).invoke(screen)
                return Unit
            }
            else -> {
                // Every mode from 9 up lists the items of the ListSection in primary.
                val lazyColumn = value as LazyListScope
                val categoryList = (primary as ListSection).items
                lazyColumn.items(
                    categoryList.size,
                    IndexedItemAdapter(SearchMappers(5), categoryList, 14),
                    SortProvider(categoryList, 3),
                    composableLambdaInstance(-632812321, true, ChannelsColumnContent(categoryList, tertiary as FilterState, quaternary as ChannelsViewModel, secondary as MutableState<*>, 5))
                )
                return Unit
            }
        }
    }
}
