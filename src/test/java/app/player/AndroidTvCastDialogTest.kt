/*
 * Registers a MediaRouteProvider that publishes two enabled routes, one with the Cast control
 * category and one with live audio only. It then shows AndroidTvCastDialog and checks its prompt
 * and unavailability notice, the filtering of routes and the selection made by a click. The
 * provider is added before setContent, so both routes are already known to MediaRouter when the
 * dialog starts discovering.
 */
package app.player

import android.app.Application
import android.content.IntentFilter
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouter
import androidx.test.core.app.ApplicationProvider
import app.componentActivityRule
import com.google.android.gms.cast.CastMediaControlIntent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cast dialog discovers receivers through MediaRouter with the Cast category and connects to the
 * one picked. No Cast receiver or Play services exist here: the receivers are routes of a test
 * MediaRouteProvider, and CastContext reports itself unavailable.
 */
@RunWith(RobolectricTestRunner::class)
class AndroidTvCastDialogTest {
    private val compose = createComposeRule()

    /**
     * RuleChain makes componentActivityRule the outer rule, applied before the compose rule
     * starts.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(componentActivityRule).around(compose)

    @Test
    fun listsCastReceiversOnlyAndConnectsToThePickedOne() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Each route gets a single control filter with one category, so the dialog can only tell
        // routes apart by that category.
        fun route(id: String, name: String, category: String) = MediaRouteDescriptor.Builder(id, name)
            .addControlFilter(IntentFilter().apply { addCategory(category) })
            .setEnabled(true)
            .build()
        // No overrides are needed: the routes come solely from the descriptor set on the next
        // line.
        val provider = object : MediaRouteProvider(app) {}
        provider.descriptor = MediaRouteProviderDescriptor.Builder()
            .addRoute(route("tv1", "Sala", CastMediaControlIntent.categoryForCast("CC1AD845")))
            .addRoute(route("spk", "Altavoz", MediaControlIntent.CATEGORY_LIVE_AUDIO))
            .build()
        // MediaRouter is used from the main thread, so adding the provider here and reading the
        // selected route below both go through runOnUiThread.
        compose.runOnUiThread { MediaRouter.getInstance(app).addProvider(provider) }

        compose.setContent {
            AndroidTvCastDialog(listOf("http://127.0.0.1/live/u/p/1.m3u8"), "Canal", {}, {}, {}, {})
        }

        compose.onNodeWithText("Selecciona dónde reproducir.").assertExists()
        compose.onNodeWithText("Google Cast no está disponible en este dispositivo.").assertExists()
        // The live-audio route has no Cast category and must not be listed.
        compose.onNodeWithText("Altavoz").assertDoesNotExist()
        compose.onNodeWithText("Sala").performClick()
        // Clicking "Sala" shows the connecting state and selects that route in MediaRouter.
        compose.onNodeWithText("Conectando...").assertExists()
        compose.runOnUiThread { assertEquals("Sala", MediaRouter.getInstance(app).selectedRoute.name) }
    }
}
