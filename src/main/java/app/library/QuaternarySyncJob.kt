package app.library

class QuaternarySyncJob(private val owner: UserDataRepository) {
    /**
     * Delegates to pushUserData; errors reach the caller unchanged.
     */
    suspend operator fun invoke() = owner.pushUserData()
}
