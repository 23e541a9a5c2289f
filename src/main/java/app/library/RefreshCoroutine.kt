/*
 * Suspends while the given HiddenChannelSync pushes its hidden channels.
 */
package app.library

private suspend fun refreshCoroutine(owner: app.library.HiddenChannelSync) {
    owner.pushHiddenChannels()
}
