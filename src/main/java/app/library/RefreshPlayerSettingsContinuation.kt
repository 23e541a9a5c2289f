/*
 * Wraps one suspending call to the owner's pushMoviesToCloud so it can be invoked like a function.
 */
package app.library

class RefreshPlayerSettingsContinuation(private val owner: WatchedSyncRepository) {
    suspend operator fun invoke() {
        owner.pushMoviesToCloud()
    }
}
