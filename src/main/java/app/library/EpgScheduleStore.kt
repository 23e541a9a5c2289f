/*
 * Saves a list of (Channel, EpgEntry) pairs as one JSON array string in shared preferences and
 * reloads it. The list is loaded once at construction into schedulesFlow. saveSchedules writes the
 * JSON and then replaces the flow value, so collectors of getSchedulesFlow see each saved list;
 * loadSchedules itself reads from disk and does not touch the flow.
 */
package app.library

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model2.Channel
import model2.EpgEntry
import org.json.JSONArray
import org.json.JSONObject

class EpgScheduleStore(context: Context) : EpgLocalSource {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Initialised from disk when the store is constructed, so the first flow value is whatever was
     * last saved.
     */
    private val schedulesFlow = MutableStateFlow(loadSchedules())
    /**
     * Read-only view handed to callers, so only saveSchedules can change the value.
     */
    private val scheduleFlowWrapper = schedulesFlow.asStateFlow()

    override fun getSchedulesFlow(): StateFlow<List<Pair<Channel, EpgEntry>>> = scheduleFlowWrapper

    override fun loadSchedules(): List<Pair<Channel, EpgEntry>> {
        // Nothing saved yet yields an empty list.
        val raw = prefs.getString(KEY_SCHEDULES, null) ?: return emptyList()
        // Any parse error, such as a missing required key, discards the whole stored list and
        // returns empty, not just the bad item.
        return try {
            val array = JSONArray(raw)
            val list = ArrayList<Pair<Channel, EpgEntry>>(array.length())
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                // Items without a channel or an entry object are skipped
                val channelObj = obj.optJSONObject("channel") ?: continue
                val entryObj = obj.optJSONObject("entry") ?: continue
                list.add(
                    Pair(
                        Channel(
                            id = channelObj.getString("id"),
                            name = channelObj.getString("name"),
                            categoryId = channelObj.getString("categoryId"),
                            category = channelObj.getString("category"),
                            logoUrl = channelObj.getString("logoUrl"),
                            streamUrl = channelObj.getString("streamUrl"),
                            epgChannelId = channelObj.optString("epgChannelId", ""),
                        ),
                        EpgEntry(
                            channelId = entryObj.getString("channelId"),
                            title = entryObj.getString("title"),
                            startTimestamp = entryObj.getLong("startTimestamp"),
                            stopTimestamp = entryObj.getLong("stopTimestamp"),
                        ),
                    ),
                )
            }
            list
        } catch (_: Exception) {
            emptyList()
        }
    }

    override fun saveSchedules(schedules: List<Pair<Channel, EpgEntry>>) {
        // Each item becomes {"channel": {...}, "entry": {...}}, the same shape and key names
        // loadSchedules reads back.
        val array = JSONArray().apply {
            schedules.forEach { (channel, entry) ->
                put(
                    JSONObject().apply {
                        put(
                            "channel",
                            JSONObject().apply {
                                put("id", channel.id)
                                put("name", channel.name)
                                put("categoryId", channel.categoryId)
                                put("category", channel.category)
                                put("logoUrl", channel.logoUrl)
                                put("streamUrl", channel.streamUrl)
                                put("epgChannelId", channel.epgChannelId)
                            },
                        )
                        put(
                            "entry",
                            JSONObject().apply {
                                put("channelId", entry.channelId)
                                put("title", entry.title)
                                put("startTimestamp", entry.startTimestamp)
                                put("stopTimestamp", entry.stopTimestamp)
                            },
                        )
                    },
                )
            }
        }
        // Stored as one string under a single key, so each save replaces the whole schedule list.
        prefs.edit().putString(KEY_SCHEDULES, array.toString()).apply()
        // The flow gets the caller's list as given, not a reparsed copy of the JSON.
        schedulesFlow.value = schedules
    }

    private companion object {
        private const val PREFS_NAME = "radiovision_epg_schedules"
        private const val KEY_SCHEDULES = "schedules"
    }
}
