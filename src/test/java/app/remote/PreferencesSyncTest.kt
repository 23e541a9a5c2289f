/*
 * Each test builds the app's Koin graph with appKoin and signs in. It then changes favourites or
 * the provider config through the local repositories while reading and writing the remote row with
 * SupabasePreferencesClient. The first waits for a favourite to be pushed, empties local channels
 * and checks that syncAll brings it back; the second checks that the source returns after signing
 * out, clearing it and signing in again. The third runs RealtimeSubscriber on a dispatcher that
 * shortens every delay a hundredfold and counts how often its callback runs a sync.
 */
package app.remote

import app.auth.AuthRepository
import app.auth.SessionStore
import app.library.AccountSyncService
import app.library.ChannelFavoritesRepository
import app.library.LocalChannelStore
import app.library.ProviderConfigStore
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.appKoin
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model2.Channel
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/** Job 17: a favourite and the IPTV source are pushed to the user's preferences row, and the sync after a sign-in
 *  pulls them back; the live
 *  update runs the sync again for another device's change, not for the sync's own writes. */
@RunWith(RobolectricTestRunner::class)
class PreferencesSyncTest : StandInTest() {
    @Test
    fun favouriteIsPushedOnChangeAndPulledByTheStartupSync() = runBlocking {
        val koin = appKoin()
        koin.get<AuthRepository>().signInWithEmail("demo@example.com", "demo1234")
        // getPreferences and upsertPreferences are called with this access token from the stored
        // session.
        val token = koin.get<SessionStore>().loadSession()!!.accessToken
        val channel = Channel("101", "Canal Noticias 24", "1", "Noticias", "", "http://x/live/demo/demo123/101.ts", "noticias24.es")

        koin.get<ChannelFavoritesRepository>().addFavorite(channel)
        val remote = koin.get<SupabasePreferencesClient>()
        // The push is asynchronous, so this polls every 100 ms, for up to 10 s, until the remote
        // row lists exactly "101".
        withTimeout(10_000) {
            while (remote.getPreferences(token)?.channelFavorites?.map { it.id } != listOf("101")) delay(100)
        }

        // With the local channel store emptied, a favourite found afterwards can only have come
        // from the remote row through syncAll.
        koin.get<LocalChannelStore>().saveAll(emptyList())
        koin.get<AccountSyncService>().syncAll { _, _ -> }
        assertEquals(listOf(channel), koin.get<ChannelFavoritesRepository>().getAll())
    }

    @Test
    fun sourceComesBackAfterSigningOutAndInAgain() = runBlocking {
        val koin = appKoin()
        val auth = koin.get<AuthRepository>()
        val sources = koin.get<ProviderConfigStore>()
        auth.signInWithEmail("demo@example.com", "demo1234")
        // Saved after sign-in, so the following syncAll can push it to the remote row.
        sources.saveConfig(ProviderConfig("http://127.0.0.1:9", "", "", "", "Lista", SourceType.M3U))
        koin.get<AccountSyncService>().syncAll { _, _ -> }

        auth.signOut()
        // Clearing the local copy means the name read at the end can only come from the pull after
        // signing back in.
        sources.clearConfig()
        auth.signInWithEmail("demo@example.com", "demo1234")
        koin.get<AccountSyncService>().syncAll { _, _ -> }
        assertEquals("Lista", sources.loadConfig()?.name)
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun liveUpdateSyncsAnotherDevicesChangeOnly() = runBlocking {
        val koin = appKoin()
        koin.get<AuthRepository>().signInWithEmail("demo@example.com", "demo1234")
        val token = koin.get<SessionStore>().loadSession()!!.accessToken
        // The subscriber's 15 s polls pass a hundred times faster.
        val executor = Executors.newSingleThreadScheduledExecutor()
        // Because the dispatcher also implements Delay, delay() in coroutines on it goes through
        // scheduleResumeAfterDelay. A 15 000 ms poll therefore resumes after 150 ms, and all the
        // work runs on the one executor thread.
        val fast = object : CoroutineDispatcher(), Delay {
            override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
            override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
                executor.schedule({ continuation.resume(Unit) }, timeMillis / 100, TimeUnit.MILLISECONDS)
            }
        }
        val syncs = AtomicInteger()
        val live = launch(fast) {
            koin.get<RealtimeSubscriber>().subscribeRealtime("test") { syncs.incrementAndGet(); koin.get<AccountSyncService>().sync() }
        }
        // The first sync comes from subscribing, with no change made. Two seconds of real time
        // then cover about 13 shortened polls (2000 / 150), and none of them may trigger another
        // sync despite the sync's own writes.
        withTimeout(10_000) { while (syncs.get() == 0) delay(50) }
        delay(2_000)
        assertEquals(1, syncs.get())

        val userId = koin.get<SessionStore>().loadSession()!!.userId
        val favorite = """{"id":"101","name":"Canal Noticias 24"}"""
        // A direct write to the row, as another device would make, must trigger exactly one more
        // sync, which pulls the favourite into the local repository.
        koin.get<SupabasePreferencesClient>().upsertPreferences(token, """{"user_id":"$userId","channel_favorites":[$favorite]}""")
        withTimeout(10_000) { while (koin.get<ChannelFavoritesRepository>().getAll().isEmpty()) delay(50) }
        delay(2_000)
        assertEquals(2, syncs.get())
        live.cancel()
        executor.shutdown()
    }
}
