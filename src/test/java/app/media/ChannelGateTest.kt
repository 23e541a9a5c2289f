package app.media

import androidx.compose.runtime.mutableStateOf
import app.library.PlaybackHistoryStore
import app.license.LicenseRepository
import app.player.PlayerViewModel
import kotlinx.coroutines.runBlocking
import model2.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A channel tap goes through the licence gate: with the licence service refusing, nothing plays. */
@RunWith(RobolectricTestRunner::class)
class ChannelGateTest {
    @Test
    fun aChannelTapIsRefusedWithoutALicence() {
        val server = StubServer.start(0)
        // Left running: the lovercast.* settings keep pointing at it for the tests that follow.
        StubServer.pointAppAt(StubServer.baseUrl(server))
        val koin = GlobalContext.get()
        val license = koin.get<LicenseRepository>()
        runBlocking { license.refresh() }
        val history = koin.get<PlaybackHistoryStore>()
        val selected = mutableStateOf<Channel?>(null)
        val blocked = mutableStateOf(false)
        val channel = Channel("101", "Canal Noticias 24", "1", "Noticias", "", "u", "noticias24.es")
        SelectionHandler(PlayerViewModel(koin.get()), history, selected, mutableStateOf(license.state.value), blocked, 0)(channel)
        assertNull(selected.value)
        assertTrue(blocked.value)
        assertEquals(emptyList<Any>(), history.items.value)
    }
}
