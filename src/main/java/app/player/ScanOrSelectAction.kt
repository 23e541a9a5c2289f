/*
 * Holds one of two click actions in the same fields, chosen by the constructor, and invoke picks
 * the branch from that choice. The fields are typed loosely because each one holds a different
 * kind of value in each mode, and invoke casts it back. Mode 0 clears the chosen cast device and
 * starts a new route scan. Mode 1 moves to the channel's category and the channel view, calls the
 * selection callback and clears the pending programme entries.
 */
package app.player

import androidx.compose.runtime.MutableState
import model2.Category
import model2.Channel
import model2.EpgEntry
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaRouteSelector
import app.account.ChannelsViewModel2

// Mode 0 restarts the cast route scan; mode 1 opens a channel in the channel list.
class ScanOrSelectAction : () -> Unit {

    /**
     * This is fixed at construction and is the only thing that decides how the loosely typed
     * fields are cast in invoke.
     */
    private val mode: Int
    private val scanningOrViewMode: MutableState<*>
    private val clearedState: MutableState<*>
    private val statusOrCategories: Any?
    private val routerOrCallback: Any?
    private val selectorOrChannel: Any?
    private val routesOrViewModel: Any?

    constructor(
        isScanning: MutableState<Boolean>,
        castDevice: MutableState<CastRouteItem?>,
        scanStatus: MutableState<String>,
        errorDialog: MutableState<Boolean>,
        selector: MediaRouteSelector,
        router: MediaRouter
    ) {
        // In mode 0, routesOrViewModel holds the error dialog flag and statusOrCategories holds
        // the status text.
        mode = 0
        scanningOrViewMode = isScanning
        clearedState = castDevice
        statusOrCategories = scanStatus
        routerOrCallback = router
        selectorOrChannel = selector
        routesOrViewModel = errorDialog
    }

    constructor(
        categories: List<Category>,
        viewModel: ChannelsViewModel2,
        onChannelSelected: (Channel) -> Unit,
        channel: Channel,
        viewMode: MutableState<EpgViewMode>,
        pendingEntries: MutableState<List<Pair<Channel, EpgEntry>>>
    ) {
        // In mode 1, routerOrCallback holds the channel selection callback and clearedState holds
        // the pending entries.
        mode = 1
        statusOrCategories = categories
        routesOrViewModel = viewModel
        routerOrCallback = onChannelSelected
        selectorOrChannel = channel
        scanningOrViewMode = viewMode
        clearedState = pendingEntries
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (this.mode) {
            0 -> {
                (this.scanningOrViewMode as MutableState<Boolean>).value = true
                (this.clearedState as MutableState<Any?>).value = null
                val status = this.statusOrCategories as MutableState<String>
                status.value = "Buscando Android TV / Chromecast..."
                // Here the scanning flag goes in the same slot that CastSessionCallbacks fills
                // with its status dialog flag.
                refreshCastRoutes(
                    routerOrCallback as MediaRouter,
                    selectorOrChannel as MediaRouteSelector,
                    routesOrViewModel as MutableState<Boolean>,
                    scanningOrViewMode as MutableState<Boolean>,
                    status
                )
            }
            else -> {
                val categories = this.statusOrCategories as List<Category>
                val viewModel = this.routesOrViewModel as ChannelsViewModel2
                val selectedChannel = this.selectorOrChannel as Channel

                // When no category has the channel's categoryId, the current category stays as it
                // is and the rest still runs.
                val targetCategory = categories.firstOrNull { it.id == selectedChannel.categoryId }
                if (targetCategory != null) {
                    viewModel.selectCategory(targetCategory)
                }

                (this.scanningOrViewMode as MutableState<EpgViewMode>).value = EpgViewMode.CHANNELS

                (routerOrCallback as (Channel) -> Unit)(selectedChannel)

                // Each pending pair is removed from the view model before the list is emptied; for
                // example, two pairs give two removeEpgEntry calls and then an empty list.
                val programs = clearedState as MutableState<List<Pair<Channel, EpgEntry>>>
                for (program in programs.value) {
                    viewModel.removeEpgEntry(program.first, program.second)
                }
                programs.value = emptyList()
            }
        }
    }
}
