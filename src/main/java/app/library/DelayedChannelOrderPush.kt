/*
 * Waits six seconds, then uploads the repository's full channel order.
 */
package app.library

import kotlinx.coroutines.delay

internal suspend fun delayedChannelOrderPush(repository: ChannelOrderRepository2) {
    delay(6_000L)
    repository.pushChannelOrder()
}
