package app.library

class PlaylistRefreshJob(private val owner: WatchProgressRepository2) {
    /**
     * Delegates to pushToRemote; anything it throws reaches the caller unchanged.
     */
    suspend operator fun invoke() = owner.pushToRemote()
}
