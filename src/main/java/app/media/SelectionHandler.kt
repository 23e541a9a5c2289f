/*
 * Handles a channel pick. If the current license allows it, the handler records a channel history
 * entry stamped with the current time, marks the channel as selected and clears the player's
 * loading flag. Otherwise it only sets the error sheet flag.
 */
package app.media

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import model2.Channel
import model2.MediaType
import model2.PlaybackHistoryItem
import app.player.PlayerViewModel as PlayerController
import app.library.PlaybackHistoryStore
import app.license.LicenseInfo

class SelectionHandler(
    private val player: PlayerController,
    private val store: PlaybackHistoryStore,
    private val selectedState: MutableState<Channel?>,
    private val licenseState: State<LicenseInfo>,
    private val errorState: MutableState<Boolean>,
    private val id: Int
) : (Channel) -> Unit {
    override fun invoke(selected: Channel) {
        if (licenseState.value.isAllowed()) {
            // The history entry copies the channel's id, name, category, logo and stream URL, and
            // is typed as a channel.
            val entity = PlaybackHistoryItem(
                id = selected.id,
                type = MediaType.CHANNEL,
                title = selected.name,
                subtitle = selected.category,
                imageUrl = selected.logoUrl,
                streamUrl = selected.streamUrl,
                watchedAtMs = System.currentTimeMillis()
            )
            store.recordPlayback(entity)
            selectedState.value = selected
            player.setLoading(false)
        } else {
            // Nothing is recorded or selected in this branch; only the error state is shown.
            setSheetVisible(errorState, true)
        }
    }
}
