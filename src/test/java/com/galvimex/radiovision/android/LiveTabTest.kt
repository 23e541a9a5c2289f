/*
 * Covers the TV tab with a saved Xtream source against StubServer. It checks the channel list, the
 * licence block when a channel is tapped, the channels kept after a signed-in start's sync, and
 * the player opened directly on the activity. The rules run as WorkManagerRule, then a resource
 * that saves the source config, then the activity rule, so the source is stored before
 * MainActivity starts. openPlayer replaces the activity content with PlayerScreen bound to the
 * activity's PlayerViewModel. The last two tests use it to check the overlay's channel panel, the
 * sleep timer, back handling and picture-in-picture.
 */
package com.galvimex.radiovision.android

import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.platform.app.InstrumentationRegistry
import app.auth.AuthRepository
import app.library.AccountPrefsStore
import app.library.ProviderConfigStore
import app.player.PlayerScreen
import app.player.PlayerViewModel
import com.galvimex.radiovision.android.ui.player.PlaybackService
import kotlinx.coroutines.runBlocking
import model2.Channel
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 6 and 4 from the start: the TV tab lists the configured source's channels; the licence
 *  stand-in refuses, so tapping one shows the block screen instead of playing. Signed in, the
 *  account's sync at start keeps them (job 17). Job 7 past the gate only through the test's own call:
 *  the started activity shows the player as MainScreen opens it. */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest : StandInTest() {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val source = object : ExternalResource() {
        // Runs after the class's BeforeClass hook, so base is set, and before the activity
        // launches, so its first load sees the source.
        override fun before() = GlobalContext.get().get<ProviderConfigStore>()
            .saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun tvTabListsTheSourceChannelsAndTheLicenceGatesPlayback() {
        // The welcome dialog shows on a fresh start, so the tests dismiss it before touching the
        // tabs.
        rule.onNodeWithText("Entendido").performClick()
        rule.onNode(tvTab).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Canal Noticias 24").fetchSemanticsNodes().isNotEmpty() }
        // Takes the first match, because the name can match more than one node.
        rule.onAllNodesWithText("Canal Noticias 24")[0].performClick()
        // The licence check refuses, so the block screen appears instead of playback.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Tu licencia ha caducado").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSignedInStartKeepsTheChannelsAfterTheSync() {
        val koin = GlobalContext.get()
        // Sign-in happens before recreate so that the restarted activity starts signed in.
        runBlocking { koin.get<AuthRepository>().signInWithEmail("demo@example.com", "demo1234") }
        // The timestamp is taken before the restart, so the wait below passes only once this
        // start's refresh is recorded.
        val since = System.currentTimeMillis()
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Entendido").performClick()
        rule.onNode(tvTab).performClick()
        // The account's sync at start checks the source, then resets the tab, which loads again.
        rule.waitUntil(20_000) { (koin.get<AccountPrefsStore>().getAccountInfo()?.lastRefreshAt ?: 0L) >= since }
        // The sync resets the tab after recording the refresh. The pause lets that reset happen,
        // so the wait below sees channels from the reload and not the list shown before it.
        Thread.sleep(2_000)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Canal Noticias 24").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openPlayer(open: MutableState<Boolean>, handedUp: MutableList<Channel>): PlayerViewModel {
        // The activity exposes its PlayerViewModel through playbackStateFlow, and the cast fails
        // if that flow holds another type.
        val player = rule.activity.playbackStateFlow.value as PlayerViewModel
        // The stream URL lies under base's live path, with the saved source's user and password.
        val channel = Channel("101", "Canal Noticias 24", "1", "Noticias", "", "$base/live/demo/demo123/101.ts", "noticias24.es")
        rule.runOnUiThread {
            // setContent swaps the whole activity UI for the player. The open flag gates it, so
            // the close callback, which sets open to false, removes it.
            rule.activity.setContent {
                // Channels picked in the overlay go into handedUp instead of playing, so the tests
                // can assert on them.
                if (open.value) PlayerScreen(channel.name, channel.category, channel, { open.value = false }, {}, { handedUp += it }, koinInject(), koinInject(), koinViewModel(), player)
            }
        }
        rule.waitForIdle()
        // Waits up to 15 s for the player to load a media item.
        rule.waitUntil(15_000) { player.playerState?.currentMediaItem != null }
        return player
    }

    /**
     * Runs in landscape; the swipe below uses fractions of the root height.
     */
    @Test @Config(qualifiers = "land")
    fun overlayHandsUpAChannelAndItsPanelDragsAwayFromTheSleepTimer() {
        rule.onNodeWithText("Entendido").performClick()
        rule.onNode(tvTab).performClick()
        // Waiting for Info Mundo means a channel other than the one opened is listed for the
        // overlay panel.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Info Mundo").fetchSemanticsNodes().isNotEmpty() }
        val handedUp = mutableListOf<Channel>()
        openPlayer(mutableStateOf(true), handedUp)
        // A channel picked in the overlay's panel is handed up (to the licence gate) and hides it.
        rule.onRoot().performTouchInput { click(center) }
        rule.onNodeWithText("Info Mundo").performClick()
        rule.waitForIdle()
        // Exactly one channel, the one tapped, was handed up.
        assertEquals(listOf("Info Mundo"), handedUp.map { it.name })
        // Dragged down, the panel uncovers the sleep timer, whose minutes then show on its label.
        rule.onRoot().performTouchInput { click(center) }
        // Swipes from 56% of the root height to its bottom edge; on a 1000 px root that is from
        // 560 to 1000.
        rule.onRoot().performTouchInput { swipe(Offset(centerX, height * 0.56f), Offset(centerX, height.toFloat())) }
        rule.waitForIdle()
        rule.onNodeWithText("Temporizador").performClick()
        rule.onNodeWithText("30 minutos").performClick()
        // The chosen 30 minutes show in short form on the timer's label.
        rule.onNodeWithText("30min").assertExists()
    }

    @Test
    fun systemBackClosesThePlayerAndEndsPictureInPictureOnLeave() {
        val open = mutableStateOf(true)
        val player = openPlayer(open, mutableListOf())
        // With the player open, the activity asks for picture-in-picture on leave.
        assertTrue(rule.activity.pictureInPictureOnLeave)
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(rule.activity) }
        // The simulated user-leaving call enters picture-in-picture.
        assertTrue(rule.activity.isInPictureInPictureMode)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        // Back runs the player's close callback, which sets open to false.
        assertFalse(open.value)
        assertNull(player.playerState)
        assertFalse(rule.activity.pictureInPictureOnLeave)
        // Closing the player stops PlaybackService, which shows up as the next stopped service.
        assertEquals(PlaybackService::class.java.name, shadowOf(rule.activity.application).nextStoppedService.component?.className)
    }
    /**
     * Requiring the Tab role picks the tab over any other node whose text is TV.
     */
    private val tvTab = hasText("TV") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
}
