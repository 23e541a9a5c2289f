package com.galvimex.radiovision.android

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.library.ProviderConfigStore
import model2.ProviderConfig
import model2.SourceType
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Jobs 6 and 4 from the start: the TV tab lists the configured source's channels; the licence
 *  stand-in refuses, so tapping one shows the block screen instead of playing. */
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
        rule.onNode(hasText("TV") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Canal Noticias 24").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Canal Noticias 24")[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Tu licencia ha caducado").fetchSemanticsNodes().isNotEmpty() }
    }
}
