/*
 * Renders MovieCategoryScreen over three seeded movies in an activity Robolectric builds. It opens
 * the sort menu, picks best rated, and reads the order back from the posters' horizontal
 * positions.
 */
package movies

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di.appModule
import model2.Movie
import model2.MovieCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The category grid's sort menu orders its posters. */
@RunWith(RobolectricTestRunner::class)
class MovieCategoryScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() {
        // Any context left running is stopped so startKoin can build a fresh graph for this test.
        stopKoin()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(appModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun bestRatedPutsA10BeforeA9() {
        // The ratings are strings. Sorted as text in descending order they would give "9", "7.5",
        // "10", so Diez coming first proves they are compared as numbers: 10, 9, 7.5.
        val seed = listOf(movie("1", "Nueve", "9"), movie("2", "Diez", "10"), movie("3", "Siete", "7.5"))
        // The compose rule is empty, so it finds this activity once its content is set.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MovieCategoryScreen(MovieCategory("99", "Estrenos"), seed, {}, {}, null) }
        // The last clickable node is the one that opens the sort menu, whose options appear after
        // the click.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        rule.onNodeWithText("Mejor valoradas").performClick()
        rule.waitForIdle()
        // Sorting the names by each poster's x position in the root gives the left-to-right order
        // the grid drew.
        val order = listOf("Nueve", "Diez", "Siete").sortedBy { name ->
            rule.onNodeWithContentDescription(name).fetchSemanticsNode().positionInRoot.x
        }
        assertEquals(listOf("Diez", "Nueve", "Siete"), order)
    }

    /**
     * Every movie sits in category "99", the same category the screen is given.
     */
    private fun movie(id: String, name: String, rating: String) = Movie(id, name, "99", "", "", rating, "")
}
