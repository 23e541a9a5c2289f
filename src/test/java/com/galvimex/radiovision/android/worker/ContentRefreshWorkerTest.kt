/*
 * Starts a fresh Koin graph from appModule, saves a provider configuration, and runs the refresh
 * worker through the real WorkManager twice. The first run points at base and must succeed. The
 * second points at a local port nothing answers on and must fail. runWorker enqueues a one-time
 * request, then polls its state while draining the main looper, until the work finishes or fifteen
 * seconds pass.
 */
package com.galvimex.radiovision.android.worker

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.appModule
import app.library.AccountRepository
import com.galvimex.radiovision.android.StandInTest
import model2.ProviderConfig
import model2.SourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import com.galvimex.radiovision.android.WorkManagerRule
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 22: the refresh worker reloads categories and channels from the configured provider. */
@RunWith(RobolectricTestRunner::class)
class ContentRefreshWorkerTest : StandInTest() {
    @get:Rule
    val work = WorkManagerRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Returns the last state seen, which is still null or unfinished if the deadline passes first,
     * so the caller's assertEquals reports where the work got stuck.
     */
    private fun runWorker(app: Application): WorkInfo.State? {
        val request = OneTimeWorkRequestBuilder<ContentRefreshWorker>().build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        var state: WorkInfo.State? = null
        val deadline = System.currentTimeMillis() + 15_000
        while (state?.isFinished != true && System.currentTimeMillis() < deadline) {
            // Robolectric runs tasks posted to the main looper only when told to, so each pass
            // drains them before the state is read again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            // get() blocks on the returned future; a null WorkInfo leaves state null and the loop
            // keeps polling.
            state = workManager.getWorkInfoById(request.id).get()?.state
        }
        return state
    }

    @Test
    fun workerReloadsCategoriesAndChannelsFromTheProvider() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // startKoin fails while another Koin context is running, so any context left by the app or
        // an earlier test is stopped first.
        stopKoin()
        val koin = startKoin { androidContext(app); modules(appModule) }.koin
        val accounts = koin.get<AccountRepository>()
        accounts.saveConfig(ProviderConfig(base, "demo", "demo123", "", "Mi IPTV", SourceType.XTREAM))
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(app))
        // A provider that cannot be reached fails the run: the worker really asks the provider.
        accounts.saveConfig(ProviderConfig("http://127.0.0.1:9", "demo", "demo123", "", "Mi IPTV", SourceType.XTREAM))
        assertEquals(WorkInfo.State.FAILED, runWorker(app))
    }
}
