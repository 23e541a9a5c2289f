/*
 * Exercises MainActivity's start-up and tab shell against StubServer. It checks the Application
 * type and global Koin, the unique periodic refresh work, search opening and closing, the welcome
 * flag, the stored start tab and picture-in-picture on leave. It also covers a live-only M3U
 * source gating the other tabs, a source added from settings showing on the TV tab and in hidden
 * channels, sign-in from the account icon leading to source setup, and settings reaching the
 * licence screen. The tab helper pairs a label with a semantics role, so tabs and checkboxes are
 * told apart from other text.
 */
package com.galvimex.radiovision.android

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import app.library.ProviderConfigStore
import model2.ProviderConfig
import model2.SourceType
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Jobs 1 and 2: the manifest's Application starts Koin, MainActivity schedules the weekly refresh and shows
 *  the tab shell; the top bar opens search, back closes it; the welcome dialog; a tab switch is kept; leaving
 *  enters picture-in-picture; a
 *  the account icon signs in, syncs, then asks for a source;
 *  settings lead to the licence screen; a live-only (M3U) source gates the other tabs behind the "No disponible" dialog. */
@RunWith(RobolectricTestRunner::class)
class StartTest : StandInTest() {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsAndSwitchesTabs() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(app is RadioVisionApp)
        assertTrue(GlobalContext.getOrNull() != null)
        // Exactly one unique work item by this name must exist after start.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("content_refresh_periodic").get()
        assertEquals(1, work.size)
        rule.onNodeWithContentDescription("Buscar").performClick()
        // The hint for short queries shows that the search screen is open.
        rule.onNodeWithText("Escribe al menos 3 letras para buscar").assertExists()
        rule.onNodeWithContentDescription("Volver").performClick()
        rule.onNodeWithText("Escribe al menos 3 letras para buscar").assertDoesNotExist()
        // The welcome dialog shows once per user and version.
        rule.onNodeWithText("Bienvenido a LoverCast").assertExists()
        rule.onNodeWithText("Entendido").performClick()
        // Dismissing stores the flag under the same user-and-version key as in WelcomeDialogTest.
        assertTrue(app.getSharedPreferences("lovercast_welcome", Context.MODE_PRIVATE).getBoolean("welcome_seen_anonymous_1.15.1", false))
        rule.onNode(tab("Series")).performClick()
        rule.waitForIdle()
        val prefs = app.getSharedPreferences("radiovision_prefs", Context.MODE_PRIVATE)
        // The selected tab is stored by its name under start_tab in the app's preferences.
        assertEquals("SERIES", prefs.getString("start_tab", null))
        // Leaving the app with picture-in-picture asked for enters it.
        rule.activity.pictureInPictureOnLeave = true
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(rule.activity) }
        assertTrue(rule.activity.isInPictureInPictureMode)
    }

    @Test
    fun liveOnlySourceGatesTheOtherTabs() {
        // The config is saved before recreate so that the restarted activity reads it.
        GlobalContext.get().get<ProviderConfigStore>()
            .saveConfig(ProviderConfig("http://127.0.0.1:9", "", "", "", "Lista", SourceType.M3U))
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Entendido").performClick()
        // Home's "Ver TV" opens the TV tab in TV mode, where the other tabs answer "No disponible".
        rule.onNode(tab("Inicio")).performClick()
        rule.onNodeWithText("Ver TV").performClick()
        rule.onNode(tab("TV")).assertIsSelected()
        rule.onNode(tab("Películas")).performClick()
        rule.onNodeWithText("No disponible").assertExists()
        // Dismissing the dialog leaves the TV tab selected instead of switching to the tapped tab.
        rule.onNodeWithText("Entendido").performClick()
        rule.onNodeWithText("No disponible").assertDoesNotExist()
        rule.onNode(tab("TV")).assertIsSelected()
    }

    @Test
    fun aSourceAddedFromSettingsShowsOnTheTvTabAndInHiddenChannels() {
        rule.onNodeWithText("Entendido").performClick()
        rule.onNode(tab("TV")).performClick()
        rule.onNodeWithContentDescription("Configuración").performClick()
        rule.onNodeWithText("Fuentes IPTV").performClick()
        rule.onNodeWithText("Añadir fuente").performClick()
        // performScrollTo brings the option into view in the scrolling sheet before the click.
        rule.onNodeWithText("No tengo credenciales (sólo un enlace m3u)").performScrollTo().performClick()
        // The form gets base and the stub account's user and password.
        rule.onNodeWithText("URL").performTextInput(base)
        rule.onNodeWithText("Usuario").performTextInput("demo")
        rule.onNodeWithText("Contraseña").performTextInput("demo123")
        rule.onNodeWithText("Añadir").performScrollTo().performClick()
        // The sheet closes on save; leaving settings shows the new source's channels without a restart.
        rule.onNodeWithText("Contraseña").assertDoesNotExist()
        // Two back steps: the first leaves the sources screen, the second leaves settings.
        rule.onNodeWithContentDescription("Volver").performClick()
        rule.onNodeWithContentDescription("Volver").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Canal Noticias 24").fetchSemanticsNodes().isNotEmpty() }
        // Hidden channels lists the new source's categories; another category shows its channels.
        rule.onNodeWithContentDescription("Configuración").performClick()
        rule.onNodeWithText("Canales ocultos").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Info Mundo").fetchSemanticsNodes().isNotEmpty() }
        // Categories show as checkboxes, so the same helper matches them with Role.Checkbox.
        rule.onNode(tab("Noticias", Role.Checkbox)).assertExists()
        rule.onNode(tab("Deportes", Role.Checkbox)).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Deportes Uno").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun accountIconLeadsToSignInThenTheSourceSetup() {
        rule.onNodeWithText("Entendido").performClick()
        rule.onNodeWithContentDescription("Usuario").performClick()
        rule.onNodeWithText("Correo electrónico").performTextInput("demo@example.com")
        rule.onNodeWithText("Contraseña").performTextInput("demo1234")
        rule.onNodeWithText("Iniciar sesión").performScrollTo().performClick()
        // The account's data syncs, then an account without a source is asked for one.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Configura tu fuente IPTV").fetchSemanticsNodes().isNotEmpty() }
        // The sign-in form is gone once the source setup shows.
        rule.onNodeWithText("Correo electrónico").assertDoesNotExist()
    }

    @Test
    fun settingsLeadToTheLicence() {
        rule.onNodeWithText("Entendido").performClick()
        rule.onNodeWithContentDescription("Configuración").performClick()
        rule.onNodeWithText("Mi licencia").performClick()
        // waitUntil allows time for the licence screen to load before its redeem entry shows.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Canjear código").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Defaults to the Tab role; passing another role, such as Checkbox, selects a different
     * control with the same label.
     */
    private fun tab(label: String, role: Role = Role.Tab) = hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, role)
}
