/*
 * Suspends until the owner's pushUserData completes.
 */
package app.library

internal suspend fun syncEpisodes(owner: UserDataRepository) {
    owner.pushUserData()
}
