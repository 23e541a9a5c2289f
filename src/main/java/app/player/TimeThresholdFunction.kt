package app.player

import model2.EpgEntry

/**
 * Keeps entries still running; one stopping exactly at now is excluded.
 */
internal class TimeThresholdFunction(private val now: Long) : (EpgEntry) -> Boolean {
    override fun invoke(entry: EpgEntry): Boolean = entry.stopTimestamp > now
}

// Ignores its argument and always yields the stored value.
internal class ConstantLongFunction(private val value: Long) : (Any?) -> Long {
    override fun invoke(p1: Any?): Long = value
}
