/*
 * Collects the category loader with kind 0, which stores the categories without favorites in
 * selectedChannel.
 */
package app.account

import kotlinx.coroutines.flow.onCompletion

suspend fun ChannelsViewModel.loadFavorites() {
    categoryRepository.loader()
        .onCompletion { }
        .collect(FavoritesCollector(this, 0))
}
