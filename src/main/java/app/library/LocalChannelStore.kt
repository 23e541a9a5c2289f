/*
 * Stores favourite channels as a single JSON array string, so every change reads the whole list,
 * edits it and writes it all back. getAll parses and saveAll serialises with the same seven keys.
 * isFavorite, addFavorite and removeFavorite all go through getAll, so each call parses the stored
 * string again.
 */
package app.library

import android.content.Context
import model2.Channel
import org.json.JSONArray
import org.json.JSONObject

/** Favourite channels on this device: a JSON list under "channels" in shared preferences. */
class LocalChannelStore(context: Context) : FavoritesRepository2 {

    internal val prefs = context.getSharedPreferences("radiovision_channel_favorites", Context.MODE_PRIVATE)

    /**
     * Parses the whole list on each call; an unreadable store gives an empty list, so the answer
     * is then false.
     */
    override fun isFavorite(channelId: String): Boolean = getAll().any { it.id == channelId }

    override fun removeFavorite(channelId: String) = saveAll(getAll().filterNot { it.id == channelId })

    /**
     * Any parse failure, such as malformed JSON or an entry without "id" (getString throws),
     * yields an empty list instead of an exception, while a missing optional key becomes "".
     */
    override fun getAll(): List<Channel> = runCatching {
        // runCatching is inline, so this return leaves getAll itself with an empty list when
        // nothing is stored yet.
        val array = JSONArray(prefs.getString("channels", null) ?: return emptyList())
        List(array.length()) { index ->
            val obj = array.getJSONObject(index)
            // Arguments are positional in the order id, name, categoryId, category, logoUrl,
            // streamUrl, epgChannelId, matching the keys that saveAll writes.
            Channel(
                obj.getString("id"), obj.optString("name"), obj.optString("categoryId"), obj.optString("category"),
                obj.optString("logoUrl"), obj.optString("streamUrl"), obj.optString("epgChannelId"),
            )
        }
    }.getOrDefault(emptyList())

    override fun addFavorite(channel: Channel) {
        // An id that is already present is ignored; a new favourite is appended to the end of the
        // list.
        if (!isFavorite(channel.id)) saveAll(getAll() + channel)
    }

    override fun saveAll(channels: List<Channel>) {
        val array = JSONArray()
        channels.forEach { channel ->
            array.put(
                JSONObject()
                    .put("id", channel.id).put("name", channel.name).put("categoryId", channel.categoryId)
                    .put("category", channel.category).put("logoUrl", channel.logoUrl)
                    .put("streamUrl", channel.streamUrl).put("epgChannelId", channel.epgChannelId),
            )
        }
        // Replaces the whole stored string; an empty list is stored as "[]".
        prefs.edit().putString("channels", array.toString()).apply()
    }
}
