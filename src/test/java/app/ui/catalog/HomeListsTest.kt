/*
 * Starts MainActivity on a 480 × 1400 dp screen with an Xtream source already saved, and drives it
 * the way a user would. It saves a movie and a series as favourites and plays an episode, then
 * checks the home card count, the history and the Favorito marks on both catalog tabs. The rules
 * are ordered so that WorkManager is set up and the config is saved before the activity is
 * launched.
 */
package app.ui.catalog

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.library.ProviderConfigStore
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.WorkManagerRule
import model2.ProviderConfig
import model2.SourceType
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 15 from the app's start: a movie and a series saved as favourites count on the home card and
 *  carry the Películas and Series marks; an episode played enters the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1400dp")
class HomeListsTest : StandInTest() {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val source = object : ExternalResource() {
        // Written straight through ProviderConfigStore before the order 2 rule launches
        // MainActivity, so the app starts with a source already configured.
        override fun before() = ProviderConfigStore(ApplicationProvider.getApplicationContext<Context>())
            .saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Matches on the Tab role as well as the text, because labels such as "Películas" and "Series"
     * appear elsewhere too.
     */
    private fun tab(label: String) =
        rule.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()

    /**
     * Polls for up to 10 s until some node carries this content description, since the catalogs
     * fill in asynchronously.
     */
    private fun waitFor(description: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits for idle, then presses back through the dispatcher on the UI thread.
     */
    private fun back() {
        rule.waitForIdle()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * A node whose content description holds both the title and "Favorito".
     */
    private fun marked(name: String) = hasContentDescription(name) and hasContentDescription("Favorito")

    @Test
    fun favouritesAndAPlayedEpisodeReachTheHomeLists() {
        tab("Películas")
        waitFor("Noche de tormenta")
        // A title can appear in several rows, so the first match is taken.
        rule.onAllNodesWithContentDescription("Noche de tormenta").onFirst().performClick()
        rule.onNodeWithContentDescription("Guardar en favoritos").performClick()
        back()
        tab("Series")
        waitFor("La casa del faro")
        rule.onAllNodesWithContentDescription("La casa del faro").onFirst().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("La llegada").fetchSemanticsNodes().isNotEmpty() }
        // Saves the series as a favourite, then plays episode "La llegada", which must appear in
        // the history as T1 E1; the two back presses leave the episode and the series detail.
        rule.onNodeWithContentDescription("Guardar").performClick()
        rule.onNodeWithText("La llegada").performClick()
        back()
        back()

        tab("Inicio")
        // The favourites card must show 2: the one movie and the one series saved.
        rule.onNode(hasText("Favoritos") and hasText("2")).performClick()
        rule.onNodeWithContentDescription("Volver al catálogo").performClick()
        rule.onNodeWithText("Ver historial").performClick()
        rule.onNode(hasText("T1 E1") and hasText("La casa del faro")).assertExists()
        tab("Películas")
        rule.onAllNodes(marked("Noche de tormenta")).onFirst().assertExists()
        // A title that was not saved must carry no mark, so its count is zero.
        rule.onAllNodes(marked("El último tren")).assertCountEquals(0)
        tab("Series")
        rule.onAllNodes(marked("La casa del faro")).onFirst().assertExists()
        rule.onAllNodes(marked("Zona cero")).assertCountEquals(0)
    }
}
