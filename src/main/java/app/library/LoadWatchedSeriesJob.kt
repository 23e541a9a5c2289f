/*
 * Invoking the job asks the repository to push the user data.
 */
package app.library

class LoadWatchedSeriesJob(
    private val repository: UserDataRepository
) {
    suspend operator fun invoke() {
        repository.pushUserData()
    }
}
