/*
 * Starts a stub HTTP server on a free port and points the app at it. It starts Koin by hand,
 * because the plain Application set by @Config does not start it. The test shows the movie detail,
 * taps share, and checks the chooser intent the activity starts. The rule chain applies
 * componentActivityRule outside the compose rule, so its setup runs first and its teardown runs
 * last.
 */
package movies

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.componentActivityRule
import app.di.appModule
import app.update.forgetFileProviderRoots
import model2.Movie
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 21 from the movie detail: "Compartir" hands the text and poster to the share chooser. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MovieShareTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(componentActivityRule).around(compose)
    private lateinit var server: com.sun.net.httpserver.HttpServer

    @Before fun setUp() {
        // Port 0 lets the system pick a free port; baseUrl reads back the one chosen.
        server = StubServer.start(0)
        StubServer.pointAppAt(StubServer.baseUrl(server))
        forgetFileProviderRoots()
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()); modules(appModule) }
    }

    /**
     * The server is stopped without delay and Koin is stopped, so the next test can start both
     * again.
     */
    @After fun tearDown() { server.stop(0); stopKoin() }

    @Test
    fun shareFromTheMovieDetail() {
        val base = StubServer.baseUrl(server)
        // The movie's address is built on the stub server's base, so any fetch it leads to goes
        // there.
        val movie = Movie("501", "La vida", "1", "$base/movie/demo/demo123/501.mp4", "", "8", "2020", overview = "Una historia.")
        compose.setContent { MovieDetailScreen(movie, onBack = {}, onPlay = {}, onMovieClick = {}) }
        compose.onNodeWithContentDescription("Compartir").performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept
        // instead of being overwritten by a later null.
        compose.waitUntil(10_000) { chooser = chooser ?: shadowOf(compose.activity).nextStartedActivity; chooser != null }
        // The chooser wraps the share intent in EXTRA_INTENT, and its type and text are checked
        // there.
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // An image type means the poster went with the text rather than the text alone.
        assertEquals("image/*", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Te recomiendo la película:\n\nLa vida"))
    }
}
