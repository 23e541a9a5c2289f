/*
 * Tests the program guide against a local stub server: the guide is downloaded as XMLTV, kept in a
 * file cache for six hours, and not kept when the download is refused. Other tests check how XMLTV
 * times read their offset, how due reminders switch channel or are handed to the user, and what a
 * swipe reports once the channel list has changed. Each test starts with a fresh stub server and
 * Koin graph, and a saved Xtream provider that points at that server.
 */
package app.player

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import app.account.ChannelsViewModel2
import app.componentActivityRule
import app.library.AccountRepository
import app.library.EpgCache
import com.galvimex.radiovision.android.appKoin
import java.io.File
import kotlinx.coroutines.runBlocking
import model2.Channel
import model2.EpgEntry
import model2.LiveCategory
import model2.ProviderConfig
import model2.SourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import result.CompatUtils

/** The guide from the provider's XMLTV, its 6-hour cache, and reminders that switch channel. */
@RunWith(RobolectricTestRunner::class)
class EpgTest {
    private lateinit var server: com.sun.net.httpserver.HttpServer
    private lateinit var koin: Koin
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createComposeRule()

    /**
     * The activity rule is the outer rule, so it wraps the compose rule and is set up before it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(componentActivityRule).around(compose)

    @Before
    fun setUp() {
        server = StubServer.start(0)
        // The base URL is read back from the running server, so no fixed port is needed.
        val base = StubServer.baseUrl(server)
        koin = appKoin()
        // Every test starts from this provider, with the demo credentials the stub accepts.
        koin.get<AccountRepository>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
    }

    @After
    fun tearDown() {
        server.stop(0)
        // Stops the global Koin context, so the next setUp can start a new one.
        stopKoin()
    }

    @Test
    fun guideComesFromXmltvAndIsReusedForSixHours() = runBlocking {
        val file = File(app.cacheDir, "xmltv_epg.xml")
        // This is in seconds, the same unit as the entry timestamps checked below.
        val now = System.currentTimeMillis() / 1000
        val guide = EpgCache(koin.get(), koin.get(), file).getPrograms("101", "noticias24.es", 50)
        assertTrue(guide.any { it.title == "Telediario" })
        assertTrue(guide.any { it.startTimestamp <= now && now < it.stopTimestamp })

        // With the server down, the second lookup can only be served by the file written by the
        // first.
        server.stop(0)
        assertEquals(guide, EpgCache(koin.get(), koin.get(), file).getPrograms("101", "noticias24.es", 50))
        // Seven hours (25,200,000 ms) is past the six-hour limit, so the cache is stale and the
        // lookup with no server yields nothing.
        file.setLastModified(System.currentTimeMillis() - 7 * 3600_000L)
        assertEquals(emptyList<EpgEntry>(), EpgCache(koin.get(), koin.get(), file).getPrograms("101", "noticias24.es", 50))
    }

    @Test
    fun aRefusedGuideDownloadIsNotKept() = runBlocking {
        val accounts = koin.get<AccountRepository>()
        val base = StubServer.baseUrl(server)
        accounts.saveConfig(ProviderConfig(base, "demo", "wrong", "", "Demo", SourceType.XTREAM))
        val cache = EpgCache(koin.get(), koin.get(), File(app.cacheDir, "xmltv_epg.xml"))
        // The wrong password gets no guide, and the second lookup through the same cache succeeds
        // only because nothing was stored here.
        assertEquals(emptyList<EpgEntry>(), cache.getPrograms("101", "noticias24.es", 50))
        accounts.saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        assertTrue(cache.getPrograms("101", "noticias24.es", 50).any { it.title == "Telediario" })
    }

    @Test
    fun xmltvTimesHonourTheirOffset() {
        val noon = 1704110400L // 2024-01-01 12:00 UTC
        assertEquals(noon, CompatUtils.parseXmltvTime("20240101120000 +0000"))
        // A +0200 offset means the local noon is 10:00 UTC, which is 7200 seconds earlier.
        assertEquals(noon - 7200, CompatUtils.parseXmltvTime("20240101120000 +0200"))
        // The offset may follow the time with no space, and -0500 puts noon at 17:00 UTC.
        assertEquals(noon + 18000, CompatUtils.parseXmltvTime("20240101120000-0500"))
        // A value too short to hold a full time gives -1.
        assertEquals(-1L, CompatUtils.parseXmltvTime("2024010112"))
    }

    @Test
    fun aDueReminderSwitchesToItsChannelAndSeveralAskTheUser() = runBlocking {
        val vm = koin.get<ChannelsViewModel2>()
        val now = System.currentTimeMillis() / 1000
        val news = Channel("101", "Canal Noticias 24", "1", "", "", "u", "noticias24.es")
        val sport = Channel("201", "Deportes Uno", "2", "", "", "u", "deportes1.es")
        // This reminder started 10 seconds ago, so it is due; the next one starts an hour from
        // now.
        vm.upsertEpgEntry(news, EpgEntry("noticias24.es", "Telediario", now - 10, now + 600))
        vm.upsertEpgEntry(sport, EpgEntry("deportes1.es", "Fútbol", now + 3600, now + 7200))
        val played = mutableListOf<Channel>()
        val due = mutableStateOf<List<Pair<Channel, EpgEntry>>>(emptyList())
        val mode = mutableStateOf(ContentTab.EPG_ALERTS)
        val categories = listOf(LiveCategory("1", "Noticias"), LiveCategory("2", "Deportes"))
        ConflictResolveLoop(categories, vm, { played += it }, vm.epgEntriesFlow.toState(), due, mode).invoke(this)
        assertEquals(listOf(news), played)
        // Playing the due reminder leaves the alerts tab for the channel list and selects category
        // "1". Only the reminder that is not yet due stays listed.
        assertEquals(ContentTab.CHANNELS, mode.value)
        assertEquals("1", vm.selectedCategoryFlow.value?.categoryId)
        assertEquals(listOf("Fútbol"), vm.epgEntriesFlow.value.map { it.second.title })

        vm.upsertEpgEntry(news, EpgEntry("noticias24.es", "Telediario", now - 20, now + 600))
        // Now both reminders are due at the same time, so neither plays and both are passed to the
        // user.
        vm.upsertEpgEntry(sport, EpgEntry("deportes1.es", "Fútbol 2", now - 5, now + 7200))
        ConflictResolveLoop(categories, vm, { played += it }, vm.epgEntriesFlow.toState(), due, mode).invoke(this)
        assertEquals(1, played.size)
        assertEquals(2, due.value.size)
    }

    @Test
    fun aSwipeAfterTheListChangesReportsAChannelOfTheNewList() {
        val news = Channel("101", "Canal Noticias 24", "1", "", "", "u", "noticias24.es")
        val sport = Channel("201", "Deportes Uno", "2", "", "", "u", "deportes1.es")
        val channels = mutableStateOf(listOf(news, sport))
        val picked = mutableListOf<Channel>()
        compose.setContent { EpgColumnsView(channels.value, emptyMap(), null, { picked += it }, koin.get()) }
        // The order of the list changes after the first composition, before any swipe.
        compose.runOnIdle { channels.value = listOf(sport, news) }
        compose.onRoot().performTouchInput { swipeLeft() }
        // Both reported channels are news, which follows sport in the new order.
        compose.runOnIdle { assertEquals(listOf(news, news), picked) }
    }

    /**
     * Reads the flow on every access, so the loop sees entries it has removed rather than a
     * snapshot.
     */
    private fun <T> kotlinx.coroutines.flow.StateFlow<T>.toState() =
        object : androidx.compose.runtime.State<T> { override val value get() = this@toState.value }
}
