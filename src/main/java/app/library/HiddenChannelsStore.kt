/*
 * Implements the hidden-channel contract over shared preferences. Every change builds a new set
 * from the flow's current value, writes that set to storage, then publishes it on the state flow
 * that readers collect.
 */
package app.library

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Hidden channel ids, kept as a string set under "ids" in shared preferences. */
class HiddenChannelsStore(context: Context) : HiddenChannelsRepository {

    internal val prefs = context.getSharedPreferences("radiovision_hidden_channels", Context.MODE_PRIVATE)
    /**
     * Read from storage once, at construction. The non-null default makes the !! hold, and toSet()
     * keeps a copy rather than the preferences' own set instance.
     */
    internal val ids = MutableStateFlow(prefs.getStringSet("ids", emptySet())!!.toSet())
    override val hiddenIdsFlow: StateFlow<Set<String>> = ids.asStateFlow()

    private fun save(updated: Set<String>) {
        // apply() writes to disk in the background, while the flow is updated at once on the next
        // line.
        prefs.edit().putStringSet("ids", updated).apply()
        ids.value = updated
    }

    /**
     * this.ids names the flow because the parameter shadows it; ids already in the set are
     * absorbed by the set union.
     */
    override fun hideChannels(ids: List<String>) = save(this.ids.value + ids)

    override fun setChannelHidden(channelId: String, hidden: Boolean) =
        save(if (hidden) ids.value + channelId else ids.value - channelId)

    override fun unhideChannels(ids: List<String>) = save(this.ids.value - ids.toSet())

    override fun isChannelHidden(channelId: String): Boolean = channelId in ids.value
}
