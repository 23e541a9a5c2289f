/*
 * Both tests start a StubServer, save an Xtream config at its URL in the Koin graph and compose
 * PlayerScreen for channel 101 using that server's stream URL. The first waits for the
 * PlayerViewModel's player to pick up the media item, then checks the service start that
 * Robolectric recorded and the guide button. The second loads the category's channels before
 * composing, opens the guide grid and sets a reminder on a later airing of one programme.
 */
package app.player

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.account.ChannelsSuccess
import androidx.test.core.app.ApplicationProvider
import app.account.ChannelsViewModel2
import app.library.AccountRepository
import com.galvimex.radiovision.android.ui.player.PlaybackService
import model2.Channel
import model2.LiveCategory
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 7: the live player plays the channel's stream from the stand-in and posts its notification. */
@RunWith(RobolectricTestRunner::class)
class LivePlayerTest {
    private val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Robolectric's package manager resolves only activities it knows, so ComponentActivity is
     * registered before the compose rule launches it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun playsTheChannelStreamAndShowsItsOverlay() {
        val server = StubServer.start(0)
        val base = StubServer.baseUrl(server)
        GlobalContext.get().get<AccountRepository>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        val channel = Channel("101", "Canal Noticias 24", "1", "Noticias", "", "$base/live/demo/demo123/101.ts", "noticias24.es")
        lateinit var player: PlayerViewModel
        compose.setContent {
            // Captured inside setContent, so the test can poll the same view model instance the
            // screen uses.
            player = koinViewModel()
            PlayerScreen("Canal Noticias 24", "Noticias", channel, {}, {}, {}, koinInject(), koinInject(), koinViewModel<ChannelsViewModel2>(), player)
        }
        // Polls for up to 15 s until the player holds a current media item; its URI must be the
        // channel's stream URL.
        compose.waitUntil(15000) { player.playerState?.currentMediaItem != null }
        assertEquals(channel.streamUrl, player.playerState!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // nextStartedService pops the oldest recorded startService intent. It must target
        // PlaybackService and carry the channel name as an extra.
        val started = shadowOf(app).nextStartedService
        assertEquals(PlaybackService::class.java.name, started.component?.className)
        assertEquals("Canal Noticias 24", started.getStringExtra(PlaybackService.EXTRA_CHANNEL_NAME))
        compose.onNodeWithText("Parrilla").assertExists()
        server.stop(0)
    }

    @Test
    fun guideGridSetsAReminderForALaterProgramme() {
        val server = StubServer.start(0)
        val base = StubServer.baseUrl(server)
        GlobalContext.get().get<AccountRepository>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        val channel = Channel("101", "Canal Noticias 24", "1", "Noticias", "", "$base/live/demo/demo123/101.ts", "noticias24.es")
        // The category's channels are loaded before the player starts on the stand-in's stream.
        val channels = GlobalContext.get().get<ChannelsViewModel2>()
        channels.selectCategory(LiveCategory("1", "Noticias"))
        // Up to 300 rounds of idling the main looper plus a 25 ms sleep, about 7.5 s, until
        // channelsFlow is ChannelsSuccess; once it is, the remaining rounds do nothing.
        repeat(300) {
            if (channels.channelsFlow.value !is ChannelsSuccess) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(25) }
        }
        compose.setContent {
            PlayerScreen("Canal Noticias 24", "Noticias", channel, {}, {}, {}, koinInject(), koinInject(), channels, koinViewModel())
        }
        compose.onNodeWithText("Parrilla").performClick()
        // Waits until the grid lists more than one "El tiempo" airing.
        compose.waitUntil(15000) { compose.onAllNodesWithText("El tiempo").fetchSemanticsNodes().size > 1 }
        // The window reaches programmes that start hours later, not only those airing now.
        assertTrue(compose.onAllNodesWithText("El tiempo").fetchSemanticsNodes().size > 3)
        // The second listing is the later one; it is scrolled into view before being clicked.
        compose.onAllNodesWithText("El tiempo")[1].performScrollTo().performClick()
        compose.onNodeWithText("Recordarme").performClick()
        compose.waitForIdle()
        // Exactly one reminder, for "El tiempo", must end up in epgEntriesFlow.
        assertEquals(listOf("El tiempo"), channels.epgEntriesFlow.value.map { it.second.title })
        server.stop(0)
    }
}
