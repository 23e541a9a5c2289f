/*
 * Uploads the player settings through the given repository's pushSettings.
 */
package app.library

internal suspend fun pushSettingsLambda(repository: PlayerSettingsRepository) {
    repository.pushSettings()
}
