/*
 * Starts Koin by hand under a plain Application and saves a provider configuration.
 * HiddenChannelsScreen gets its view model through koinViewModel. Hiding a channel there must
 * remove it from ChannelsViewModel2's list for the Noticias category. Hiding every channel must
 * leave that category in an error state, and showing one channel again must bring it back alone.
 * Both screens share the HiddenChannelsRepository held by the Koin graph, which is how the
 * settings toggles reach the channel list.
 */
package ui.settings

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.account.ChannelsSuccess
import app.account.ChannelsViewModel2
import app.account.ErrorState
import app.componentActivityRule
import app.di.appModule
import app.library.AccountRepository
import app.library.HiddenChannelsRepository
import com.galvimex.radiovision.android.StandInTest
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.compose.viewmodel.koinViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Hidden channels: a channel hidden in settings leaves the TV tab's channel list, and one shown again returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HiddenChannelsTest : StandInTest() {
    private val compose = createComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(componentActivityRule).around(compose)

    @Before fun setUp() {
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()); modules(appModule) }
        GlobalContext.get().get<AccountRepository>()
            .saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
    }

    @After fun tearDown() = stopKoin()

    @Test
    fun channelHiddenInSettingsLeavesTheChannelList() {
        compose.setContent { HiddenChannelsScreen(onBack = {}, viewModel = koinViewModel()) }
        // The toggles exist only once the channels have loaded, so the test waits for one of their
        // names.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Info Mundo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Deportes").assertExists()
        // The second toggle belongs to Info Mundo; reading off after the click means it is hidden.
        compose.onAllNodes(isToggleable())[1].performClick().assertIsOff()
        val hidden = GlobalContext.get().get<HiddenChannelsRepository>()
        assertTrue(hidden.hiddenIdsFlow.value.size == 1)

        // The TV view model comes straight from Koin, so it reads the same hidden-channel
        // repository as the screen.
        val tv = GlobalContext.get().get<ChannelsViewModel2>()
        tv.selectCategory(LiveCategory("1", "Noticias"))
        // return@repeat only skips the rest of an iteration: once the list is non-empty, the
        // remaining rounds just re-check. Otherwise it waits about 25 ms each round, 5 s at most.
        repeat(200) {
            if ((tv.channelsFlow.value as? ChannelsSuccess)?.channels?.isNotEmpty() == true) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        // With Info Mundo hidden, Noticias must list Canal Noticias 24 alone.
        assertEquals(listOf("Canal Noticias 24"), (tv.channelsFlow.value as ChannelsSuccess).channels.map { it.name })

        compose.onNodeWithContentDescription("Más opciones").performClick()
        compose.onNodeWithText("Ocultar todos").performClick()
        // Confirming hide-all hides both channels, so the hidden set grows to two.
        compose.onNodeWithText("Sí").performClick()
        compose.waitUntil(5_000) { hidden.hiddenIdsFlow.value.size == 2 }
        // A category whose every channel is hidden ends in ErrorState instead of an empty
        // ChannelsSuccess.
        compose.waitUntil(5_000) { tv.channelsFlow.value is ErrorState }
        // A channel shown again returns to the list that hiding every channel emptied.
        compose.onAllNodes(isToggleable())[1].performClick()
        // Showing Info Mundo again must leave it as the only channel listed.
        compose.waitUntil(5_000) { (tv.channelsFlow.value as? ChannelsSuccess)?.channels?.map { it.name } == listOf("Info Mundo") }
    }
}
