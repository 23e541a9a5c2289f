/*
 * Calls XtreamAuthClient.authenticate twice against base: the known credentials return userInfo
 * with auth 1 and status "Active", and a wrong password returns auth 0 instead of failing.
 */
package app.remote

import com.galvimex.radiovision.android.StandInTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The Xtream login check through the app's own client against the stand-in provider. */
class XtreamAuthClientTest : StandInTest() {
    @Test
    fun loginCheckAcceptsKnownCredentialsAndRejectsWrongOnes() = runBlocking {
        val client = XtreamAuthClient()
        val ok = client.authenticate(base, "demo", "demo123").userInfo
        assertEquals(1, ok?.auth)
        assertEquals("Active", ok?.status)
        assertEquals(0, client.authenticate(base, "demo", "wrong").userInfo?.auth)
    }
}
