/*
 * Reconciles the given channels with the streams currently returned for their categories. Only
 * when something differs does it save the updated list and then either republish it or refresh
 * favorite ids.
 */
package app.account

import kotlinx.coroutines.flow.first
import model2.Channel

internal class ChannelOrderSaver(private val viewModel: ChannelsViewModel2, private val ch: List<Channel>) {
    suspend fun save() {
        val list = try {
            ch.map { it.categoryId }.distinct().flatMap { viewModel.repository.getStreams(it).first() }
        } catch (e: Exception) {
            emptyList()
        }
        // A failed or empty fetch ends here, so the saved list is not overwritten with nothing.
        if (list.isEmpty()) return
        val map = list.associateBy { it.id }
        // Each channel is replaced by the fetched stream with the same id, keeping the input
        // order; unmatched channels stay as given.
        val list3 = ch.map { map[it.id] ?: it }
        if (list3 != ch) {
            viewModel.favoritesRepository.saveAll(list3)
            if ((viewModel.selectedCategoryState.value?.categoryId == "__favorites__")) {
                viewModel.publishChannels(list3)
            } else {
                viewModel.refreshFavoriteIds()
            }
        }
    }
}
