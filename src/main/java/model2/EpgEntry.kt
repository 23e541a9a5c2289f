/*
 * Holds one programme guide entry: a channel's title between its start and stop timestamps.
 */
package model2

data class EpgEntry(
    val channelId: String,
    val title: String,
    val startTimestamp: Long,
    val stopTimestamp: Long
)
