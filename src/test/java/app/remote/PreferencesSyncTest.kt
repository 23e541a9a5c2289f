package app.remote

import app.auth.AuthRepository
import app.auth.SessionStore
import app.library.AccountSyncService
import app.library.ChannelFavoritesRepository
import app.library.LocalChannelStore
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.appKoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model2.Channel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 17: a favourite is pushed to the user's preferences row, and the startup sync pulls it back. */
@RunWith(RobolectricTestRunner::class)
class PreferencesSyncTest : StandInTest() {
    @Test
    fun favouriteIsPushedOnChangeAndPulledByTheStartupSync() = runBlocking {
        val koin = appKoin()
        koin.get<AuthRepository>().signInWithEmail("demo@example.com", "demo1234")
        val token = koin.get<SessionStore>().loadSession()!!.accessToken
        val channel = Channel("101", "Canal Noticias 24", "1", "Noticias", "", "http://x/live/demo/demo123/101.ts", "noticias24.es")

        koin.get<ChannelFavoritesRepository>().addFavorite(channel)
        val remote = koin.get<SupabasePreferencesClient>()
        withTimeout(10_000) {
            while (remote.getPreferences(token)?.channelFavorites?.map { it.id } != listOf("101")) delay(100)
        }

        koin.get<LocalChannelStore>().saveAll(emptyList())
        koin.get<AccountSyncService>().syncAll { _, _ -> }
        assertEquals(listOf(channel), koin.get<ChannelFavoritesRepository>().getAll())
    }
}
