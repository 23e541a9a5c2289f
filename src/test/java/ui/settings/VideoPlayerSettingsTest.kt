package ui.settings

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.FileDataSource
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Video player settings: values saved under the player's keys; clearing the video cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerSettingsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val compose = createComposeRule()
    private val cache = AppSettings(app)

    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            startKoin { modules(module { single { cache } }) }
        }
        override fun after() { stopKoin() }
    }).around(compose)

    @Test
    fun subtitleSizeIsSavedWhereThePlayerReadsIt() {
        compose.setContent { VideoPlayerSettingsScreen(onBack = {}) }
        compose.onNodeWithText("16 sp").assertExists()
        compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(16f, 10f..32f, 21)))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(24f) }
        compose.onNodeWithText("24 sp").assertExists()
        val prefs = app.getSharedPreferences("video_player_settings", Context.MODE_PRIVATE)
        assertEquals(24f, prefs.getFloat("subtitle_size", 0f))
    }

    @Test
    fun clearingTheVideoCacheEmptiesItAndShowsTheNewSize() {
        val file = File(app.cacheDir, "clip.bin").apply { writeBytes(ByteArray(3 * 1048576)) }
        val source = cache.dataSourceFactory(FileDataSource.Factory()).createDataSource()
        source.open(DataSpec(Uri.fromFile(file)))
        val buffer = ByteArray(65536)
        while (source.read(buffer, 0, buffer.size) > 0) Unit
        source.close()

        compose.setContent { VideoPlayerSettingsScreen(onBack = {}) }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ocupa 3.0 MB").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Vaciar caché de vídeo").performScrollTo().performClick()
        compose.onNodeWithText("Se borrarán 3.0 MB", substring = true).assertExists()
        compose.onNodeWithText("Vaciar").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Ocupa 0.0 MB").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0L, cache.cache.cacheSpace)
    }
}
