package com.galvimex.radiovision.android.worker

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.library.AccountRepository
import com.galvimex.radiovision.android.WorkManagerRule
import model2.ProviderConfig
import model2.SourceType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The weekly refresh reloads categories and channels from the configured source; it fails when the source is down. */
@RunWith(RobolectricTestRunner::class)
class ContentRefreshWorkerTest {
    @get:Rule val workManager = WorkManagerRule()

    private fun refresh(baseUrl: String): WorkInfo.State {
        val context = ApplicationProvider.getApplicationContext<Application>()
        GlobalContext.get().get<AccountRepository>()
            .saveConfig(ProviderConfig(baseUrl, "demo", "demo123", "", "Demo", SourceType.XTREAM))
        val request = OneTimeWorkRequestBuilder<ContentRefreshWorker>().build()
        val manager = WorkManager.getInstance(context)
        manager.enqueue(request).result.get()
        repeat(200) {
            val state = manager.getWorkInfoById(request.id).get()!!.state
            if (state.isFinished) return state
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return manager.getWorkInfoById(request.id).get()!!.state
    }

    @Test
    fun reloadsFromTheSourceAndFailsWhenItIsDown() {
        assertEquals(WorkInfo.State.SUCCEEDED, refresh(base))
        server.stop(0)
        assertEquals(WorkInfo.State.FAILED, refresh(base))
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
