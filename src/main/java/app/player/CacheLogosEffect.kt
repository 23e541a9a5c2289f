package app.player

import androidx.compose.runtime.State
import app.account.ContentViewModel
import app.account.FetchLogoAction
import kotlinx.coroutines.launch
import model2.Channel

/**
 * Outside the channels tab, hands the non-blank EPG ids to the repository and launches a fetch
 * for each of the first 50 channels whose logo key is neither cached nor already requested.
 */
suspend fun cacheLogosEffect(channels: List<Channel>, viewModel: ContentViewModel, viewMode: State<ContentTab>) {
    if (viewMode.value != ContentTab.CHANNELS && channels.isNotEmpty()) {
        // Blank EPG ids are dropped, and duplicates collapse into one.
        val ids = channels.mapNotNull { it.epgChannelId.takeIf { id -> id.isNotBlank() } }.toSet()
        viewModel.repository.cacheLogos(ids)
        // Only the first 50 channels are considered; later channels are never fetched here.
        val batch = channels.take(50)
        val pending = batch.filter { ch ->
            val key = StreamUtils.logoKey(ch)
            viewModel.cache[ch.id] != key && viewModel.sessionCache[ch.id] != key
        }
        if (pending.isNotEmpty()) {
            // Every pending channel is marked before any fetch starts, so a rerun while fetches
            // are in flight skips them.
            pending.forEach { viewModel.sessionCache[it.id] = StreamUtils.logoKey(it) }
            // Fetches run on the view model's scope, not the caller's.
            pending.forEach { ch -> viewModel.scope.launch { FetchLogoAction.invoke(viewModel, ch) } }
        }
    }
}
