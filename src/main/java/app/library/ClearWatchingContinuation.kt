/*
 * Wraps one suspending call to the owner's pushUserData so it can be invoked like a function.
 */
package app.library

class ClearWatchingContinuation(private val owner: UserDataRepository) {
    suspend operator fun invoke() {
        owner.pushUserData()
    }
}
