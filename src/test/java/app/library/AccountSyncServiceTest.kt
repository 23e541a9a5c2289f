/*
 * Saves an Xtream provider and runs AccountSyncService.syncAll, recording every progress callback
 * as a fraction and message pair. It then checks the final step and the account info stored in
 * AccountPrefsStore.
 */
package app.library

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvimex.radiovision.android.StandInTest
import kotlinx.coroutines.runBlocking
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The account sync refreshes the Xtream source's status and counts and reports its progress to the end. */
@RunWith(RobolectricTestRunner::class)
class AccountSyncServiceTest : StandInTest() {
    @Test
    fun syncAllStoresTheSourceStatusAndCounts() = runBlocking {
        ApplicationProvider.getApplicationContext<Application>()
        val koin = GlobalContext.get()
        koin.get<AccountRepository>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        val steps = mutableListOf<Pair<Float, String>>()
        // The pairs are kept in call order, so the last one is the final report.
        koin.get<AccountSyncService>().syncAll { p, m -> steps += p to m }
        // Progress must end at exactly 1f with the completion message.
        assertEquals(1f to "¡Todo listo!", steps.last())
        val info = koin.get<AccountPrefsStore>().getAccountInfo()!!
        assertEquals("Active", info.status)
        // These are the same channel, movie and series counts that the account view model reports
        // for this provider.
        assertEquals(listOf(3, 10, 4), listOf(info.channelCount, info.movieCount, info.seriesCount))
    }
}
