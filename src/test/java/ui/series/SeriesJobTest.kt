/*
 * Drives MainActivity's series tab on a tall 480×1400 dp screen. The test opens a category grid,
 * checks both sort orders by the posters' left edges, and opens a series. It then saves the series
 * as a favourite and marks every episode watched, then unwatched. Finally it plays an episode and
 * checks the stored progress. The rules run in order: WorkManager is initialized first, then the
 * provider configuration is saved, and only then is the activity launched, so the app starts with
 * the source already set. Progress and completion are read back from the Koin stores after each
 * step.
 */
package ui.series

import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isRoot
import androidx.test.core.app.ApplicationProvider
import app.library.ContentRepository
import app.library.FavoriteSeriesStore
import app.library.ProviderConfigStore
import app.library.SeriesRepository
import app.library.WatchProgressRepository
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.WorkManagerRule
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 14: series tab, a category's grid and its sorting, the detail's seasons and episodes, playing an episode, favourite,
 *  watched marks and completion. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1400dp")
class SeriesJobTest : StandInTest() {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val source = object : ExternalResource() {
        // The store is built directly from the application context, so the configuration is saved
        // before the activity rule launches the app.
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
        // The grid is drawn over the tab, so the last node with a given description is the grid's
        // poster, not the tab's.
        rule.onAllNodesWithContentDescription(it).onLast().fetchSemanticsNode().boundsInRoot.left
    }

    private fun sortBy(label: String) {
        // Opening the menu and picking an option are followed by waitForIdle, so the grid has
        // re-laid out before lefts() reads positions.
        rule.onNodeWithContentDescription("Sort").performClick()
        rule.onNodeWithText(label).performClick()
        rule.waitForIdle()
    }

    @Test
    fun browsesSortsOpensAndMarksWatched() {
        rule.onNode(hasText("Series") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        waitFor("Drama")
        rule.onAllNodesWithContentDescription("Ver en cuadr\u00edcula").onFirst().performClick()
        waitFor("Amanecer rojo", description = true)

        sortBy("A \u2192 Z")
        val (a, casa, zona) = lefts("Amanecer rojo", "La casa del faro", "Zona cero")
        // Smaller left edges come first, so A→Z must place the three titles left to right in
        // alphabetical order.
        assertTrue(a < casa && casa < zona)
        sortBy("Highest Rated")
        val (a2, casa2, zona2) = lefts("Amanecer rojo", "La casa del faro", "Zona cero")
        // Highest rated must put La casa del faro first, then Zona cero, then Amanecer rojo.
        assertTrue(casa2 < zona2 && zona2 < a2)

        rule.onAllNodesWithContentDescription("La casa del faro").onLast().performClick()
        waitFor("La llegada")
        rule.onNodeWithText("Temporada 2").assertExists()
        val koin = GlobalContext.get()
        rule.onNodeWithContentDescription("Guardar").performClick()
        // Tapping "Guardar" must mark series 701 as a favourite in ContentRepository.
        assertTrue(koin.get<ContentRepository>().isSeriesFavorite("701"))

        // Each call finds the first button still unmarked. Two marks in season 1 and one in season
        // 2 make series 701 count as completed.
        fun mark(): SemanticsNodeInteraction = rule.onAllNodesWithContentDescription("Marcar como visto").onFirst()
        mark().performClick()
        mark().performClick()
        rule.onNodeWithText("Temporada 2").performClick()
        mark().performClick()
        rule.waitForIdle()
        // completed is the live value holder, so the later check reads it again after the unmark.
        val completed = koin.get<FavoriteSeriesStore>().getCompletedIds()
        assertEquals(setOf("701"), completed.value)
        rule.onNodeWithText("Ver de nuevo").assertExists()

        rule.onNodeWithContentDescription("Marcar como no visto").performClick()
        rule.waitForIdle()
        // Unmarking one episode must remove 701 from the completed set.
        assertFalse("701" in completed.value)

        rule.onNodeWithText("Temporada 1").performClick()
        rule.onNodeWithText("La llegada").performClick()
        // The stand-in's stream lasts half a second: the clock is moved past it while the player
        // runs; a tap shows the controls again.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Temporadas").fetchSemanticsNodes().isEmpty() }
        var i = 0
        // Twelve rounds of 500 ms move the clock 6 s, well past the half-second stream. The sleep
        // gives the player's own threads real time to run.
        while (i++ < 12) {
            rule.mainClock.advanceTimeBy(500)
            Thread.sleep(100)
            // A tap on the root brings back the hidden controls, so "Cerrar" can be found after
            // the loop.
            if (rule.onAllNodesWithText("Cerrar").fetchSemanticsNodes().isEmpty()) rule.onAllNodes(isRoot()).onFirst().performClick()
        }
        rule.onNodeWithText("Cerrar").performClick()
        waitFor("La llegada")
        // single() fails unless exactly one progress entry was saved.
        val entry = koin.get<WatchProgressRepository>().getItems().single()
        // The entry is episode 70101 of series 701, labelled T1 E1.
        assertEquals(listOf("70101", "701", "T1 E1"), listOf(entry.id, entry.seriesId, entry.episodeLabel))
        assertTrue("70101" in koin.get<SeriesRepository>().progressFlow().value)
    }
}
