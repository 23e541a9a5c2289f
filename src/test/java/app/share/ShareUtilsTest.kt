/*
 * Runs ShareUtils.shareMovie on a real ComponentActivity and unpacks the ACTION_CHOOSER intent it
 * starts in order to check the inner ACTION_SEND. The setup registers the activity with the
 * package manager, calls forgetFileProviderRoots before building it, and starts a StubServer from
 * which the poster is fetched. A reachable poster is shared as an image through the app's
 * FileProvider with read permission. An unreachable one falls back to text/plain, and missing
 * ratings and id change the text.
 */
package app.share

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import app.update.forgetFileProviderRoots
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import model2.Movie
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sharing a movie: text with rating and Filmaffinity link, poster through the app's FileProvider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareUtilsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: HttpServer
    private lateinit var base: String

    private lateinit var activity: ComponentActivity

    @Before fun start() {
        server = StubServer.start(0); base = StubServer.baseUrl(server)
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        forgetFileProviderRoots()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }
    @After fun stop() = server.stop(0)

    private fun movie(poster: String) = Movie(
        id = "1", name = "La vida", categoryId = "1", posterUrl = poster, streamUrl = "", rating = "8",
        year = "2020", tmdbRating = 7.56, filmaffinityId = "123456", overview = "Una historia.",
    )

    private fun shared(): Intent {
        // nextStartedActivity pops the oldest recorded startActivity intent; it must be the
        // chooser, and its EXTRA_INTENT holds the actual send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun sharesPosterAndTextThroughTheFileProvider() = runBlocking {
        // The poster URL points at a path the server answers; the test only needs non-empty bytes
        // back from it.
        ShareUtils.shareMovie(activity, movie("$base/movie/demo/demo123/501.mp4"))
        val send = shared()
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        // Worked case: tmdbRating 7.56 is shown as "7.5/10", cut to one decimal rather than
        // rounded, and rating "8" is not used; the link is built from filmaffinityId 123456.
        assertEquals(
            "Te recomiendo la película:\n\nLa vida\n\nPuntuación: 7.5/10\n\nUna historia.\n\n" +
                "Filmaffinity: https://www.filmaffinity.com/es/film123456.html",
            send.getStringExtra(Intent.EXTRA_TEXT),
        )
        val poster = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${app.packageName}.fileprovider", poster.authority)
        // Reading through the content resolver shows the URI resolves to a file that was actually
        // written.
        assertTrue(app.contentResolver.openInputStream(poster)!!.readBytes().isNotEmpty())
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun unreachablePosterSharesTextOnlyAndSearchesByTitle() = runBlocking {
        // With rating "0" and tmdbRating null no score line is written; with filmaffinityId null
        // the link becomes a title search in which the space is encoded as "+", so "La vida"
        // becomes "La+vida".
        ShareUtils.shareMovie(activity, movie("$base/no-such-poster.jpg").copy(filmaffinityId = null, tmdbRating = null, rating = "0"))
        val send = shared()
        assertEquals("text/plain", send.type)
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        assertEquals(
            "Te recomiendo la película:\n\nLa vida\n\nUna historia.\n\n" +
                "Filmaffinity: https://www.filmaffinity.com/es/search.php?stext=La+vida",
            send.getStringExtra(Intent.EXTRA_TEXT),
        )
    }
}
