package com.galvimex.radiovision.android

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.AuthRepository
import app.library.AccountPrefsStore
import app.library.ProviderConfigStore
import kotlinx.coroutines.runBlocking
import model2.ProviderConfig
import model2.SourceType
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Jobs 6 and 4 from the start: the TV tab lists the configured source's channels; the licence
 *  stand-in refuses, so tapping one shows the block screen instead of playing. Signed in, the
 *  account's sync at start keeps them (job 17). */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest : StandInTest() {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val source = object : ExternalResource() {
        override fun before() = GlobalContext.get().get<ProviderConfigStore>()
            .saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun tvTabListsTheSourceChannelsAndTheLicenceGatesPlayback() {
        rule.onNodeWithText("Entendido").performClick()
        rule.onNode(tvTab).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Canal Noticias 24").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Canal Noticias 24")[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Tu licencia ha caducado").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aSignedInStartKeepsTheChannelsAfterTheSync() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<AuthRepository>().signInWithEmail("demo@example.com", "demo1234") }
        val since = System.currentTimeMillis()
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Entendido").performClick()
        rule.onNode(tvTab).performClick()
        // The account's sync at start checks the source, then resets the tab, which loads again.
        rule.waitUntil(20_000) { (koin.get<AccountPrefsStore>().getAccountInfo()?.lastRefreshAt ?: 0L) >= since }
        Thread.sleep(2_000)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Canal Noticias 24").fetchSemanticsNodes().isNotEmpty() }
    }

    private val tvTab = hasText("TV") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
}
