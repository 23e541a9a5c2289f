/*
 * Saves a provider configuration into the app's Koin store and recreates MainActivity so it starts
 * with that source. It then searches for a movie, opens its detail and toggles the favourite.
 * Helpers poll with waitUntil while advancing Robolectric's main looper 100 ms at a time. The
 * detail list composes lazily, so scrollTo scrolls the last vertical list until the text appears.
 */
package movies

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import app.library.ProviderConfigStore
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.WorkManagerRule
import model2.ProviderConfig
import model2.SourceType
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 11 from the app's start: a movie found by search opens its detail with TMDB data and critic
 *  reviews; the favourite toggles. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailFromAppTest : StandInTest() {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun searchedMovieOpensItsDetail() {
        GlobalContext.get().get<ProviderConfigStore>()
            .saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        // The saved configuration is read only when the activity starts, so it is recreated after
        // saving.
        rule.activityRule.scenario.recreate()
        // A dialog shown at start has to be dismissed before anything behind it can be clicked.
        rule.onNodeWithText("Entendido").performClick()
        rule.onNodeWithContentDescription("Buscar").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("tormenta")
        waitForText("Noche de tormenta")
        rule.onNodeWithText("Noche de tormenta").performClick()
        rule.onNodeWithText("Reproducir").assertExists()
        rule.onNodeWithContentDescription("Guardar en favoritos").performClick()
        // The button's description flips once the movie becomes a favourite.
        rule.onNodeWithContentDescription("Quitar de favoritos").assertExists()
        // The three scrolls run in page order: review count, then review text, then reviewer name.
        scrollTo("8 críticas")
        scrollTo("Cinco desconocidos en un hotel aislado.")
        scrollTo("Marta Gil")
    }

    /** The detail list composes what is on screen: scroll to [text] once the detail has it. */
    private fun scrollTo(text: String) = rule.waitUntil(10_000) {
        // Advancing Robolectric's clock 100 ms runs the main-looper tasks due by then, including
        // network results posted back to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A scroll fails while the text is not yet in the list; runCatching turns that into false
        // so waitUntil tries again.
        runCatching { rule.onAllNodes(verticalList).onLast().performScrollToNode(hasText(text)) }.isSuccess
    }

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** The detail page is the last vertical lazy list (its rows scroll sideways). */
    private val verticalList = SemanticsMatcher("vertical list") {
        // A vertical lazy list reports one column in its CollectionInfo, while a horizontal row
        // does not, so this matcher skips the sideways rows.
        it.config.getOrNull(SemanticsProperties.CollectionInfo)?.columnCount == 1
    }
}
