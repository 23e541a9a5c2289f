/*
 * Signs in to SupabaseAuthService, stores the session, and saves a movie and a series episode as
 * local watch progress. The progress is pushed with WatchProgressRepository2, the local
 * preferences are wiped, and the progress is pulled back. The test expects the same list and the
 * series entry as the current series progress.
 */
package app.library

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.SessionStore
import app.remote.SupabaseAuthService
import com.galvimex.radiovision.android.StandInTest
import kotlinx.coroutines.runBlocking
import model2.ChannelEntry
import model2.ContentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Continue-watching pushed to the user's preferences comes back whole, newest first, on a pull. */
@RunWith(RobolectricTestRunner::class)
class WatchProgressSyncTest : StandInTest() {
    @Test
    fun pullRestoresThePushedProgress() = runBlocking {
        ApplicationProvider.getApplicationContext<Application>()
        val koin = GlobalContext.get()
        val session = koin.get<SupabaseAuthService>().signInWithPassword("demo@example.com", "demo1234")
        // The session is saved by hand so the repository sees a signed-in user; each !! fails the
        // test at once if sign-in returned no token or user.
        koin.get<SessionStore>().saveSession(session.accessToken!!, session.refreshToken!!, session.user!!.id, null, null, null)
        val local = koin.get<WatchProgressStore>()
        local.saveProgress(ChannelEntry("301", ContentType.MOVIE, "El faro", "p.jpg", "s.mp4", 60_000L, 600_000L))
        // 5,000 ms into 2,640,000 ms is five seconds into a 44-minute episode; the extra fields
        // carry the series title, the episode label and a further id.
        local.saveProgress(ChannelEntry("70102", ContentType.SERIES, "La tormenta", "c.jpg", "e.mp4", 5_000L, 2_640_000L, "La casa del faro", "T1 E2", "701"))
        val pushed = local.getItems()
        val repository = koin.get<WatchProgressRepository2>()
        repository.pushToRemote()
        // After clearing, only the remote copy holds the progress, so the pull alone must restore
        // it.
        local.prefs.edit().clear().apply()
        repository.pullFromRemote()
        assertEquals(pushed, local.getItems())
        // pushed[0] is the series entry, which was saved last, so the newest item comes first.
        assertEquals(pushed[0], local.getSeriesProgress())
    }
}
