/*
 * Runs the owner's pushSchedules once as a suspending call.
 */
package app.library

class PrefetchCoroutine(private val owner: EpgRepository) {
    suspend operator fun invoke() {
        owner.pushSchedules()
    }
}
