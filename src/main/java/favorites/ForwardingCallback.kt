/*
 * Wraps a WatchProgress callback as a function object that hands each received value to it
 * unchanged.
 */
package favorites

import model2.WatchProgress

class ForwardingCallback(
    private val callback: (WatchProgress) -> Unit,
    private val kind: Int
) : (WatchProgress) -> Unit {
    override fun invoke(wp: WatchProgress) {
        if (kind == 0) {
            callback(wp)
        } else {
            callback(wp)
        }
    }
}
