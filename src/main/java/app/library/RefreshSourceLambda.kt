/*
 * Calls the repository's pushProvider with null instead of a provider configuration.
 */
package app.library

internal suspend fun refreshSourceLambda(repository: ProviderRepository) { repository.pushProvider(null) }
