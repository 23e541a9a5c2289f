/*
 * Drives MainActivity against the StubServer that StandInTest starts: it saves an Xtream source
 * config through Koin, opens search from the top bar, types a term, advances the paused main
 * looper until a matching movie appears, opens it and checks the search history. WorkManagerRule
 * has order 0 so it wraps the Compose activity rule that launches the activity.
 */
package app.ui.search

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.library.ProviderConfigStore
import app.library.SearchHistoryRepository
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.WorkManagerRule
import java.time.Duration
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 16: the top bar's search finds a movie of the stand-in source and keeps the term. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest : StandInTest() {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun typedQueryFindsMovieOfTheSource() {
        // The config is saved before any UI step so the search has a source to query; base is the
        // server address set in StandInTest's BeforeClass hook.
        GlobalContext.get().get<ProviderConfigStore>().saveConfig(
            ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM)
        )
        rule.onNodeWithContentDescription("Buscar").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("tormenta")
        // The 500 ms debounce runs on the main looper, whose clock moves only when the test moves it.
        rule.waitUntil(10_000) {
            // Each poll moves the looper clock 100 ms, so the 500 ms debounce passes after about
            // five polls; the 10 s limit bounds the whole wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodesWithText("Noche de tormenta").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Noche de tormenta").performClick()
        // first() must be the typed term, so the repository has recorded it by the time the result
        // click returns.
        assertEquals("tormenta", GlobalContext.get().get<SearchHistoryRepository>().getTerms().value.first())
    }
}
