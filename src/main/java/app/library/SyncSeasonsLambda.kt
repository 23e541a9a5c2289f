/*
 * Suspends until the owner's pushUserData completes.
 */
package app.library

internal suspend fun syncSeasons(owner: UserDataRepository) {
    owner.pushUserData()
}
