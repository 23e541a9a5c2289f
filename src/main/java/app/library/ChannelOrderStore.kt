/*
 * Keeps a custom channel order per category in a shared-preferences file, one key per category id
 * holding the ids joined by "|||". orderFlow mirrors every key as a map and is rebuilt from the
 * whole file after each setOrder.
 */
package app.library

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

class ChannelOrderStore(context: Context) : ChannelOrderRepository {

    internal val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    val orderFlow = MutableStateFlow(buildChannelOrderMap())

    override fun getOrder(categoryId: String): List<String> {
        val raw = prefs.getString(categoryId, null) ?: return emptyList()
        // A blank or missing value gives an empty list; "a|||b" splits into [a, b].
        return if (raw.isBlank()) emptyList() else raw.split(STORAGE_SEPARATOR)
    }

    override fun setOrder(categoryId: String, orderedIds: List<String>) {
        prefs.edit().putString(categoryId, orderedIds.joinToString(STORAGE_SEPARATOR)).apply()
        // Rebuilt from prefs.all rather than patched, so the map holds every category stored in
        // this file.
        orderFlow.value = buildChannelOrderMap()
    }

    internal fun buildChannelOrderMap(): Map<String, List<String>> =
        prefs.all.mapValues { (_, value) ->
            val raw = (value as? String) ?: ""
            if (raw.isBlank()) emptyList() else raw.split(STORAGE_SEPARATOR)
        }

    private companion object {
        private const val PREFS_NAME = "radiovision_channel_order"
        private const val STORAGE_SEPARATOR = "|||"
    }
}
