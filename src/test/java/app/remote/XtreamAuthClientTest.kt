package app.remote

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test

/** The Xtream login check through the app's own client against the stand-in provider. */
class XtreamAuthClientTest {
    @Test
    fun loginCheckAcceptsKnownCredentialsAndRejectsWrongOnes() = runBlocking {
        val client = XtreamAuthClient()
        val ok = client.authenticate(base, "demo", "demo123").userInfo
        assertEquals(1, ok?.auth)
        assertEquals("Active", ok?.status)
        assertEquals(0, client.authenticate(base, "demo", "wrong").userInfo?.auth)
    }

    companion object {
        private lateinit var server: com.sun.net.httpserver.HttpServer
        private lateinit var base: String

        @BeforeClass @JvmStatic
        fun start() {
            server = StubServer.start(0)
            base = StubServer.baseUrl(server)
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop(0)
    }
}
