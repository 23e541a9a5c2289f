/*
 * Gives the main screen's reload the current provider only after the account repository has
 * finished warming up.
 */
package app.scheduling

import app.library.AccountRepository
import app.library.ProviderRepository
import model2.ProviderConfig

object SchedulingUtils {
    /**
     * Waits until the stored account is loaded, then returns the provider configured now (null when
     * none is), the value the main screen's reload steps start from.
     */
    suspend fun awaitAccountAndProvider(
        accountRepository: AccountRepository,
        providerRepository: ProviderRepository,
    ): ProviderConfig? {
        accountRepository.warmUp()
        // Read only after warmUp has returned, never at the same time as it.
        return providerRepository.getProvider()
    }
}
