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

/** Job 10 from the app's start: the movies tab lists the source's VOD categories with their movies; a
 *  long press peeks at a movie with its ratings. */
@RunWith(RobolectricTestRunner::class)
class MoviesTabTest : StandInTest() {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun moviesTabListsCategoriesAndPeeks() {
        GlobalContext.get().get<ProviderConfigStore>()
            .saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Entendido").performClick()
        rule.onNode(hasText("Películas") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        waitFor { rule.onAllNodesWithContentDescription("Noche de tormenta").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Acción").assertExists()
        rule.onAllNodesWithContentDescription("El último tren").onFirst().performTouchInput { longClick() }
        waitFor { rule.onAllNodesWithText("4K votos").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("9 críticas").assertExists()
        rule.onNodeWithText("Guardar en favoritos").performClick()
        rule.onNodeWithText("Guardado en favoritos").assertExists()
    }

    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }
}
