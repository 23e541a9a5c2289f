/*
 * Drives VideoPlayerScreen inside MainActivity for one movie and checks where its progress ends up
 * once the screen is closed. The open helper composes the screen behind a state flag that its
 * close callback clears. It then runs the given block while the player is up, presses "Cerrar" and
 * waits for idle, so every assertion after open reads what was stored on leaving. One test plays
 * the short stream to its end and checks the watch-progress, movie-progress, series and library
 * stores from Koin; the other leaves at once from a resume point saved beforehand.
 */
package app.playback.subtitle

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import app.library.ItemState
import app.library.MovieProgressStore2
import app.library.SeriesRepository
import app.library.WatchProgressRepository
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.WorkManagerRule
import model2.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Job 13: the VOD player plays a movie's stream from the provider and keeps its progress. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerScreenTest : StandInTest() {
    /**
     * Order 0 makes WorkManagerRule the outer rule, so it is in place before the compose rule
     * launches MainActivity.
     */
    @get:Rule(order = 0) val work = WorkManagerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private fun open(startPositionMs: Long, whileOpen: () -> Unit) {
        // The screen's close lambda clears this flag, which drops the player from composition; the
        // assertions expect the progress to be stored by the time open returns.
        var open by mutableStateOf(true)
        rule.activity.setContent {
            if (open) VideoPlayerScreen(
                "$base/movie/demo/demo123/501.mp4", "El último tren", { open = false },
                "501", ContentType.MOVIE, "", startPositionMs = startPositionMs,
            )
        }
        whileOpen()
        // The root is tapped only when no "Cerrar" node is present, and the button is clicked
        // after that.
        if (rule.onAllNodesWithText("Cerrar").fetchSemanticsNodes().isEmpty()) rule.onRoot().performClick()
        rule.onNodeWithText("Cerrar").performClick()
        // Lets the close and anything it triggers settle before the caller reads the repositories.
        rule.waitForIdle()
    }

    @Test
    fun playsAMovieFromTheProviderAndSavesItsProgressOnLeaving() {
        open(0L) {
            // The stand-in's stream is half a second long: the player loads it and reaches its end
            // ("Reproducir" replaces the spinner). The player's thread runs on the host clock, which
            // moves with the test's clock. A tap on the video shows the hidden controls again.
            var i = 0
            // Because i++ < 60 compares before it increments, the loop runs at most 60 rounds of
            // 500 ms test clock plus 100 ms real sleep, about 30 s and 6 s, and then gives up
            // without failing.
            while (rule.onAllNodesWithText("Reproducir").fetchSemanticsNodes().isEmpty() && i++ < 60) {
                rule.mainClock.advanceTimeBy(500)
                Thread.sleep(100)
                if (rule.onAllNodesWithText("Cerrar").fetchSemanticsNodes().isEmpty()) rule.onRoot().performClick()
            }
            // One more second of test clock passes after the end is reached and before open closes
            // the screen.
            rule.mainClock.advanceTimeBy(1_000)
        }
        val koin = GlobalContext.get()
        // single() fails the test if leaving stored no entry or more than one.
        val entry = koin.get<WatchProgressRepository>().getItems().single()
        // The duration of 500 ms matches the half-second stream.
        assertEquals(listOf("501", "500"), listOf(entry.id, "${entry.durationMs}"))
        assertTrue(entry.progressMs >= 500L)
        // The same progress is mirrored into MovieProgressStore2, and a MOVIE item must not show
        // up in the series progress map.
        assertEquals(entry.progressMs, koin.get<MovieProgressStore2>()["501"]?.progressMs)
        assertFalse("501" in koin.get<SeriesRepository>().progressFlow().value)
        // Playing also adds the movie, under its title, to ItemState's local movies.
        assertEquals("El último tren", koin.get<ItemState>().localMovies.value.single().name)
    }

    @Test
    fun leavingBeforeThePlayerKnowsTheDurationKeepsTheResumePoint() {
        val movies = GlobalContext.get().get<MovieProgressStore2>()
        // Seeds 40 s of a 100 s movie and opens at that position; closing at once, before any
        // duration is known, must leave both seeded values untouched.
        movies.saveProgress("501", 40_000L, 100_000L)
        open(40_000L) {}
        assertEquals(40_000L, movies["501"]?.progressMs)
        assertEquals(100_000L, movies["501"]?.durationMs)
    }
}
