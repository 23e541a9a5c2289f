/*
 * Suspends until the owner's pushUserData completes.
 */
package app.library

internal suspend fun syncImages(owner: UserDataRepository) {
    owner.pushUserData()
}
