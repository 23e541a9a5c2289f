/*
 * Favourite channels by id. getAll returns the stored list, and saveAll takes a full ordered list.
 */
package app.library

import model2.Channel

/** Favourite live channels, in the user's order. */
interface FavoritesRepository2 {
    fun isFavorite(channelId: String): Boolean
    fun removeFavorite(channelId: String)
    fun getAll(): List<Channel>
    fun addFavorite(channel: Channel)
    fun saveAll(channels: List<Channel>)
}
