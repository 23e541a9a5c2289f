/*
 * Saves a provider configuration and launches MainActivity, then drives the movies tab through
 * Compose semantics. The first test waits for the source's categories, long-presses a poster to
 * open its peek with ratings, and saves it as a favourite. The second test scrolls to the Comedia
 * row, opens its grid through the tile at the end of the row, and leaves the grid with system
 * back. It then replays a movie whose saved progress is at its end and checks that playback starts
 * at zero. waitFor advances Robolectric's main looper 100 ms per poll, so loads posted back to it
 * can finish.
 */
package movies

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import app.library.MovieProgressStore2
import app.library.ProviderConfigStore
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.WorkManagerRule
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 10 from the app's start: the movies tab lists the source's VOD categories with their movies; a
 *  long press peeks at a movie with its ratings; system back leaves a category's grid for the tab, and a
 *  finished movie plays again from its start. */
@RunWith(RobolectricTestRunner::class)
class MoviesTabTest : StandInTest() {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun moviesTabListsCategoriesAndPeeks() {
        // The configuration must be saved before launch, since the activity reads it when it
        // starts.
        GlobalContext.get().get<ProviderConfigStore>()
            .saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Entendido").performClick()
        // Requiring the Tab role picks the tab over any other node that shows the text
        // "Películas".
        rule.onNode(hasText("Películas") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        waitFor { rule.onAllNodesWithContentDescription("Noche de tormenta").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Acción").assertExists()
        // A poster can appear in more than one row, so the first match gets the long press.
        rule.onAllNodesWithContentDescription("El último tren").onFirst().performTouchInput { longClick() }
        waitFor { rule.onAllNodesWithText("4K votos").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("9 críticas").assertExists()
        rule.onNodeWithText("Guardar en favoritos").performClick()
        rule.onNodeWithText("Guardado en favoritos").assertExists()
    }

    @Test
    fun backLeavesTheCategoryGridAndAFinishedMovieReplaysFromItsStart() {
        val koin = GlobalContext.get()
        koin.get<ProviderConfigStore>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        // Position equal to duration (60,000 ms, shown as 1:00) marks movie 509 as watched to its
        // end.
        koin.get<MovieProgressStore2>().saveProgress("509", 60_000L, 60_000L)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Entendido").performClick()
        rule.onNode(hasText("Películas") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        // This matches the scrollable page list that holds the category headers, not one of the
        // rows inside it.
        val moviesList = hasScrollToNodeAction() and hasAnyDescendant(hasText("Acción") or hasText("Comedia"))
        // The Comedia row is composed only once scrolled near, so the scroll is retried until it
        // succeeds.
        waitFor { runCatching { rule.onNode(moviesList).performScrollToNode(hasText("Comedia")) }.isSuccess }
        // Comedia's row (not the page list around it) shows the category's first seven movies, then the "more" tile.
        rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasContentDescription("Vecinos de verano")) and !hasAnyDescendant(hasText("Comedia")))
            .performScrollToIndex(7)
        rule.onNodeWithContentDescription("Ver todo en cuadrula").performClick()
        rule.onAllNodesWithText("Comedia").assertCountEquals(2) // the grid's title over the tab's header
        // Dispatching back straight to the activity and finding it not finishing shows that the
        // grid, not the activity, handled the press.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed(); assertFalse(it.isFinishing) }
        rule.onAllNodesWithText("Comedia").assertCountEquals(1)
        rule.onNodeWithContentDescription("Cena para ocho").performClick()
        rule.onNodeWithText("Ver de nuevo").performClick()
        // The player's time text contains " / ", so its appearance means the player is showing its
        // position.
        waitFor { rule.onAllNodes(hasText(" / ", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("0:00 / 0:00")).assertExists() // not its saved end, 1:00
    }

    /**
     * The 10-second limit bounds each wait, and each poll advances the looper 100 ms before
     * checking the condition.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }
}
