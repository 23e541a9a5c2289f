/*
 * Saves a provider config through AccountRepository, then reads live categories and channels
 * through CategoryRepository and ChannelRepository. The results must come from whichever source
 * type the config names. The Xtream config and the M3U playlist yield the same two categories, so
 * the tests check routing and grouping rather than differing content.
 */
package app.library

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvimex.radiovision.android.StandInTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Live categories and channels come from the source the stored provider names (Xtream or M3U). */
@RunWith(RobolectricTestRunner::class)
class SourceRouterTest : StandInTest() {
    /**
     * Reading the application context first makes Robolectric start the app before the Koin
     * repository is fetched.
     */
    private fun store(config: ProviderConfig) {
        ApplicationProvider.getApplicationContext<Application>()
        GlobalContext.get().get<AccountRepository>().saveConfig(config)
    }

    /**
     * The custom getters look the repositories up on every access instead of once when the test
     * class is built.
     */
    private val categories get() = GlobalContext.get().get<CategoryRepository>()
    private val channels get() = GlobalContext.get().get<ChannelRepository>()

    @Test
    fun xtreamSourceListsItsCategoriesAndChannels() = runBlocking {
        store(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        val live = categories.getCategories().first()
        assertEquals(listOf("Noticias", "Deportes"), live.map { it.name })
        val news = channels.getStreams(live[0].categoryId).first()
        assertEquals(listOf("Canal Noticias 24", "Info Mundo"), news.map { it.name })
    }

    @Test
    fun m3uSourceGroupsItsPlaylistIntoCategories() = runBlocking {
        // For M3U, the URL field holds the whole playlist URL and the user and password fields
        // stay empty.
        store(ProviderConfig("$base/get.php?username=demo&password=demo123&type=m3u_plus", "", "", "", "Lista", SourceType.M3U))
        val live = categories.getCategories().first()
        assertEquals(listOf("Noticias", "Deportes"), live.map { it.name })
        // live[1] is Deportes, whose only playlist entry is Deportes Uno.
        val sport = channels.getStreams(live[1].categoryId).first()
        assertEquals(listOf("Deportes Uno"), sport.map { it.name })
        // After these reads, the stored account info counts all 3 playlist channels.
        assertEquals(3, GlobalContext.get().get<AccountPrefsStore>().getAccountInfo()?.channelCount)
    }
}
