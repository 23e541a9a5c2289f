/*
 * Saves an Xtream provider through AccountRepository, then waits on AccountViewModel's UI state
 * for a RefreshSuccess with a usable lastRefreshAt. It checks the reported status and the channel,
 * movie and series counts. It then checks that AccountPrefsStore holds the same account info.
 */
package app.account

import android.os.Looper
import app.library.AccountRepository
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.appKoin
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: a new Xtream source is verified and counted (channels, movies, series) from the provider. */
@RunWith(RobolectricTestRunner::class)
class SourceStatusTest : StandInTest() {
    @Test
    fun newSourceIsVerifiedAndCounted() {
        val koin = appKoin()
        koin.get<AccountRepository>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Mi IPTV", SourceType.XTREAM))
        val viewModel = koin.get<AccountViewModel>()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop keeps waiting while the state is not RefreshSuccess, lastRefreshAt is null, or
        // it is negative, and stops after ten seconds.
        while ((viewModel.uiStateFlow.value as? RefreshSuccess)?.accountInfo?.lastRefreshAt.let { it == null || it < 0 } &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The unchecked cast fails the test here if the wait ran out without a RefreshSuccess.
        val info = (viewModel.uiStateFlow.value as RefreshSuccess).accountInfo
        // The stand-in's data (stubs/data/xtream.json) holds 3 channels, 10 movies and 4 series.
        assertEquals(listOf("Active", 3, 10, 4), listOf(info.status, info.channelCount, info.movieCount, info.seriesCount))
        // Equality with the stored info shows that the refreshed result was persisted as well as
        // shown.
        assertEquals(info, koin.get<app.library.AccountPrefsStore>().getAccountInfo())
    }
}
