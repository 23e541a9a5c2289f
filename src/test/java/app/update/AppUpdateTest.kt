/*
 * Tests the app update flow under Robolectric with a plain Application. Each test starts
 * StubServer on a free port and builds an UpdateController over an UpdateManager and
 * ManifestFetcher inside a Compose tree that shows AppUpdateDialogs. It then triggers a check and
 * drives the dialogs, polling the controller's publicState between steps. The cases cover an
 * offered update whose file reaches the installer through a FileProvider URI, a served version
 * that is not newer, the once-a-day startup prompt, a missing install permission and a failed
 * download. A rule chain prepares the package manager and FileProvider before the Compose rule
 * starts.
 */
package app.update

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.media.ActionHandler
import app.media.StartIfIdle
import app.remote.ManifestFetcher
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.settings.AppUpdateDialogs

/** The update check against the stand-in's apks/version.json, its dialogs, download and hand-off to the installer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Not a rule on its own: it runs inside the chain below, after the setup resource.
     */
    private val compose = createComposeRule()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // Registers ComponentActivity with the shadow package manager so the Compose rule,
            // which launches that activity, can resolve it under the plain Application.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            // Clears FileProvider's static root cache, which would otherwise hold the previous
            // test's directories.
            forgetFileProviderRoots()
        }
    }).around(compose)

    /**
     * Null until serve() runs; the After method stops it only when set.
     */
    private var server: HttpServer? = null

    /**
     * The data directory reaches StubServer through a system property that exists only while the
     * server starts. Port 0 picks a free port, and pointAppAt makes the app use the resulting URL.
     */
    private fun serve(dataDir: String = "stubs/data") {
        System.setProperty("stubs.data", dataDir)
        server = StubServer.start(0).also { StubServer.pointAppAt(StubServer.baseUrl(it)) }
        System.clearProperty("stubs.data")
    }

    @After fun stop() { server?.stop(0) }

    /**
     * The controller is built inside setContent so it can use the composition's coroutine scope,
     * and remember keeps one controller across recompositions. The lateinit is assigned by the
     * first composition, which waitForIdle lets finish before the return.
     */
    private fun showDialogs(): UpdateController {
        lateinit var controller: UpdateController
        compose.setContent {
            val scope = rememberCoroutineScope()
            controller = remember { UpdateController(UpdateManager(app, ManifestFetcher()), scope) }
            AppUpdateDialogs(controller)
        }
        compose.waitForIdle()
        return controller
    }

    /**
     * Polls the controller's public state for up to 10 s.
     */
    private fun waitFor(controller: UpdateController, done: (UpdateState) -> Boolean) =
        compose.waitUntil(10_000) { done(controller.publicState.value) }

    @Test
    fun checkFromSettingsOffersTheServedVersionAndHandsItsApkToTheInstaller() {
        serve()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val controller = showDialogs()
        // Runs the check on the UI thread once Compose is idle, the way the test name's settings
        // check does.
        compose.runOnIdle { ActionHandler(controller, 0)() }
        waitFor(controller) { it is UpdateState.Available }
        compose.onNodeWithText("Nueva versión disponible").assertExists()
        // The dialog body puts the current and served version names on either side of an arrow,
        // followed by the served notes after a blank line.
        compose.onNodeWithText("1.15.1 → 1.16.0\n\nMejoras de estabilidad.").assertExists()

        compose.onNodeWithText("Instalar").performClick()
        // Idle after the install button means the download ended and the installer intent was
        // started.
        waitFor(controller) { it == UpdateState.Idle }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("${app.packageName}.fileprovider", intent.data!!.authority)
        // The served apk is read back through the content resolver as a zip whose first entry,
        // version.txt, names the served version. This shows the downloaded bytes reached the
        // installer, not just a URI.
        val zip = ZipInputStream(app.contentResolver.openInputStream(intent.data!!)!!)
        assertEquals("version.txt", zip.nextEntry!!.name)
        assertEquals("1.16.0 (18)", zip.bufferedReader().readLine())
    }

    @Test
    fun noUpdateWhenTheServedVersionIsNotNewer() {
        // Copies the stub data into the cache so the manifest can be rewritten without touching
        // the shared files that other tests serve.
        val dir = File(app.cacheDir, "stubdata").apply { File("stubs/data").copyRecursively(this, true) }
        // The manifest now names 1.15.1, the name the first test's dialog shows as current, so the
        // check must report UpToDate.
        File(dir, "apks/version.json").writeText("""{"mobile":{"versionCode":17,"versionName":"1.15.1","apk":"a.apk"}}""")
        serve(dir.path)
        val controller = showDialogs()
        compose.runOnIdle { ActionHandler(controller, 0)() }
        waitFor(controller) { it == UpdateState.UpToDate }
        compose.onNodeWithText("Ya tienes la última versión instalada.").assertExists()
        compose.onNodeWithText("Entendido").performClick()
        waitFor(controller) { it == UpdateState.Idle }
    }

    @Test
    fun startupCheckPromptsOncePerDayAndLaterCloses() {
        serve()
        val controller = showDialogs()
        // StartIfIdle suspends, so it is run with runBlocking on the UI thread and takes the
        // runBlocking scope.
        compose.runOnIdle { runBlocking { StartIfIdle(controller)(this) } }
        waitFor(controller) { it is UpdateState.Available }
        compose.onNodeWithText("Más tarde").performClick()
        waitFor(controller) { it == UpdateState.Idle }
        // A second start check on the same day must not prompt: once the state leaves Checking it
        // has to be Idle, not Available.
        compose.runOnIdle { runBlocking { StartIfIdle(controller)(this) } }
        waitFor(controller) { it !is UpdateState.Checking }
        assertEquals(UpdateState.Idle, controller.publicState.value)
    }

    @Test
    fun withoutInstallPermissionAsksForItThenOffersAgainAtOnce() {
        serve()
        val controller = showDialogs()
        compose.runOnIdle { runBlocking { StartIfIdle(controller)(this) } }
        waitFor(controller) { it is UpdateState.Available }
        // The install permission is not granted in this test, so the install button opens the
        // system screen for unknown sources instead of downloading.
        compose.onNodeWithText("Instalar").performClick()
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(app).nextStartedActivity.action)
        compose.onNodeWithText("Más tarde").performClick()
        waitFor(controller) { it == UpdateState.Idle }
        // Back from the permission screen: the next start check offers the update again, within the day.
        compose.runOnIdle { runBlocking { StartIfIdle(controller)(this) } }
        waitFor(controller) { it is UpdateState.Available }
    }

    @Test
    fun failedDownloadShowsTheError() {
        serve()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val controller = showDialogs()
        compose.runOnIdle { ActionHandler(controller, 0)() }
        waitFor(controller) { it is UpdateState.Available }
        // Stopping the server after the offer makes the download fail while the manifest is
        // already fetched.
        server!!.stop(0)
        compose.onNodeWithText("Instalar").performClick()
        waitFor(controller) { it is UpdateState.Error }
        compose.onNodeWithText("No se pudo actualizar").assertExists()
        // No installer intent is started on failure.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

/** FileProvider keeps each authority's roots in a static map; each Robolectric test has other directories. */
fun forgetFileProviderRoots() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
