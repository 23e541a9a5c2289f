package app.library

class SecondaryRefreshJob(private val owner: WatchProgressRepository2) {
    /**
     * Delegates to pushToRemote; errors reach the caller unchanged.
     */
    suspend operator fun invoke() = owner.pushToRemote()
}
