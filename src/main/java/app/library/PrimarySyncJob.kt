package app.library

class PrimarySyncJob(private val owner: UserDataRepository) {
    /**
     * Delegates to pushUserData; errors reach the caller unchanged.
     */
    suspend operator fun invoke() = owner.pushUserData()
}
