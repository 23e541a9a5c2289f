package favorites

import app.account.ChannelsViewModel2
import model2.Channel
import model2.EpgEntry

private class ReorderCallback(
    private val controller: ChannelsViewModel2,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(fromKey: Any?, toKey: Any?) {
        when (kind) {
            // Kinds 0 and 1 must pass Int keys; any other key type fails the cast here.
            0, 1 -> controller.reorderFavorites(fromKey as Int, toKey as Int)
            // Other kinds receive a channel and one of its programme entries
            else -> controller.openEpgEntry(fromKey as Channel, toKey as EpgEntry)
        }
    }
}
