/*
 * Suspends until the owner's pushSeriesToCloud completes.
 */
package app.library

internal suspend fun syncDetails(owner: WatchedSyncRepository) {
    owner.pushSeriesToCloud()
}
