/*
 * Passes the given provider configuration to the repository's pushProvider.
 */
package app.library

import model2.ProviderConfig

internal suspend fun resolveSourceLambda(repository: ProviderRepository, account: ProviderConfig) { repository.pushProvider(account) }
