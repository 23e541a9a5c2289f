/*
 * Seeds a favourite movie and a saved series progress into the stores of the running app. It then
 * replaces MainActivity's content with FavoritesScreen alone and checks each tab and filter
 * against those stores. The clock is advanced by hand through step(), and the filter is switched
 * through a snapshot state between steps. Rule order matters: WorkManager must be initialized
 * before createAndroidComposeRule launches MainActivity.
 */
package favorites

import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.WorkManagerRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.library.ContentRepository
import app.library.WatchProgressRepository
import app.ui.favorites.ChannelListFilter
import model2.ChannelEntry
import model2.Movie
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import model2.ContentType as ProgressType

/** Job 15: the home lists show what the stores hold: favourite movies, saved progress, empty tabs. */
@RunWith(RobolectricTestRunner::class)
class FavoritesScreenTest {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Frames are stepped by hand: with the clock advancing on its own, Compose never settles here. */
    private fun step() {
        Snapshot.sendApplyNotifications()
        // Twenty frames are roughly 320 ms of virtual time at the test clock's 16 ms frame, which
        // gives recompositions and list loads room to finish.
        repeat(20) { rule.mainClock.advanceTimeByFrame() }
    }

    @Test
    fun listsShowFavouritesAndContinueWatchingFromTheStores() {
        // The stores come from the Koin context that is already running once the activity rule has
        // launched MainActivity.
        val koin = GlobalContext.get()
        // Toggling movie 7 makes it the favourite that the Películas tab must list and open later.
        koin.get<ContentRepository>().toggleMovie(Movie("7", "Noche de tormenta", "1", "", "", "", "2021"))
        // A series entry watched 60,000 of 120,000 ms carries the series title "La casa del faro",
        // which the continue-watching list shows.
        koin.get<WatchProgressRepository>().saveProgress(
            ChannelEntry("9", ProgressType.SERIES, "Episodio 3", "poster.png", "", 60_000, 120_000, "La casa del faro", "T1 E3", "5")
        )
        // Being snapshot state, a later write recomposes FavoritesScreen with the new filter once
        // step() sends apply notifications.
        val filter = androidx.compose.runtime.mutableStateOf(ChannelListFilter.CONTINUE_ONLY)
        var opened: Any? = null
        rule.activity.setContent {
            // Only the first callback is recorded, so a click on an item can be checked by what it
            // passed.
            FavoritesScreen({ opened = it }, {}, {}, {}, {}, false, filter.value, ContentType.TV, {})
        }
        // From here on, virtual time moves only inside step().
        rule.mainClock.autoAdvance = false
        step()
        rule.onNodeWithText("La casa del faro").assertExists()
        filter.value = ChannelListFilter.FAVORITES_ONLY
        step()
        // With no channel marked favourite, the FAVORITES_ONLY filter shows the empty-state text
        // instead of a list.
        rule.onNodeWithText("Aún no tienes canales favoritos").assertExists()
        rule.onNodeWithText("Películas").performClick()
        step()
        rule.onNodeWithText("Noche de tormenta").performClick()
        // The click reaches the first callback with the Movie itself, so its id must be the seeded
        // "7".
        assertEquals("7", (opened as Movie).id)
        rule.onNodeWithText("Series").performClick()
        step()
        rule.onNodeWithText("Aún no tienes series favoritas").assertExists()
    }
}
