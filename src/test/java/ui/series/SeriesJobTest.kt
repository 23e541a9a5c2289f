package ui.series

import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.library.ContentRepository
import app.library.FavoriteSeriesStore
import app.library.ProviderConfigStore
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.WorkManagerRule
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Job 14: series tab, a category's grid and its sorting, the detail's seasons and episodes, watched marks and completion. */
@RunWith(RobolectricTestRunner::class)
class SeriesJobTest {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val source = object : ExternalResource() {
        override fun before() = ProviderConfigStore(ApplicationProvider.getApplicationContext<Context>())
            .saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String, description: Boolean = false) = rule.waitUntil(10_000) {
        (if (description) rule.onAllNodesWithContentDescription(text) else rule.onAllNodesWithText(text))
            .fetchSemanticsNodes().isNotEmpty()
    }

    /** Left edges of the posters of the grid (drawn over the tab), in the order the names are given. */
    private fun lefts(vararg names: String) = names.map {
        rule.onAllNodesWithContentDescription(it).onLast().fetchSemanticsNode().boundsInRoot.left
    }

    private fun sortBy(label: String) {
        rule.onNodeWithContentDescription("Sort").performClick()
        rule.onNodeWithText(label).performClick()
        rule.waitForIdle()
    }

    @Test
    fun browsesSortsOpensAndMarksWatched() {
        rule.onNode(hasText("Series") and hasClickAction()).performClick()
        waitFor("Drama")
        rule.onAllNodesWithContentDescription("Ver en cuadr\u00edcula").onFirst().performClick()
        waitFor("Amanecer rojo", description = true)

        sortBy("A \u2192 Z")
        val (a, casa, zona) = lefts("Amanecer rojo", "La casa del faro", "Zona cero")
        assertTrue(a < casa && casa < zona)
        sortBy("Highest Rated")
        val (a2, casa2, zona2) = lefts("Amanecer rojo", "La casa del faro", "Zona cero")
        assertTrue(casa2 < zona2 && zona2 < a2)

        rule.onAllNodesWithContentDescription("La casa del faro").onLast().performClick()
        waitFor("La llegada")
        rule.onNodeWithText("Temporada 2").assertExists()
        val koin = GlobalContext.get()
        rule.onNodeWithContentDescription("Guardar").performClick()
        assertTrue(koin.get<ContentRepository>().isSeriesFavorite("701"))

        fun mark(): SemanticsNodeInteraction = rule.onAllNodesWithContentDescription("Marcar como visto").onFirst()
        mark().performClick()
        mark().performClick()
        rule.onNodeWithText("Temporada 2").performClick()
        mark().performClick()
        rule.waitForIdle()
        val completed = koin.get<FavoriteSeriesStore>().getCompletedIds()
        assertEquals(setOf("701"), completed.value)
        rule.onNodeWithText("Ver de nuevo").assertExists()

        rule.onNodeWithContentDescription("Marcar como no visto").performClick()
        rule.waitForIdle()
        assertFalse("701" in completed.value)
    }

    companion object {
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun pointAtStandIn() {
            base = StubServer.baseUrl(StubServer.start(0))
            StubServer.pointAppAt(base)
        }
    }
}
