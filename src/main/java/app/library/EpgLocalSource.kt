/*
 * Reminders as (channel, entry) pairs: an observable flow, a one-shot read and a whole-list save.
 */
package app.library

import kotlinx.coroutines.flow.StateFlow
import model2.Channel
import model2.EpgEntry

/** Programme reminders the user has set, each with its channel. */
interface EpgLocalSource {
    fun getSchedulesFlow(): StateFlow<List<Pair<Channel, EpgEntry>>>
    fun loadSchedules(): List<Pair<Channel, EpgEntry>>
    fun saveSchedules(schedules: List<Pair<Channel, EpgEntry>>)
}
