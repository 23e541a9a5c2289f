/*
 * Wraps one suspending call to the owner's pushSeriesToCloud so it can be invoked like a function.
 */
package app.library

class ApplySettingsContinuation(private val owner: WatchedSyncRepository) {
    suspend operator fun invoke() {
        owner.pushSeriesToCloud()
    }
}
