package ui.settings

import android.content.Context
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.WorkManagerRule
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings from the main top bar: the IPTV (EPG) switches and the legal texts. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest : StandInTest() {
    @get:Rule(order = 0) val work = WorkManagerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun epgOffAlsoTurnsPreloadOffAndLegalTextsOpen() {
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("radiovision_prefs", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("epg_preload", true).apply()
        rule.onNodeWithContentDescription("Configuración").performClick()
        rule.onNodeWithText("Ajustes IPTV").performClick()
        rule.onNodeWithText("Activar EPG").performClick()
        rule.onNodeWithText("Activar EPG").assertIsOff()
        rule.onNodeWithText("Precargar EPG", substring = true).assertIsOff().assertIsNotEnabled()
        assertFalse(prefs.getBoolean("epg_enabled", true))
        assertFalse(prefs.getBoolean("epg_preload", true))

        rule.onNodeWithContentDescription("Volver").performClick()
        rule.onNodeWithText("Política de privacidad").performScrollTo().performClick()
        rule.onNodeWithText("Fecha de vigencia: 22 de marzo de 2022").assertExists()
        rule.onNodeWithContentDescription("Volver").performClick()
        rule.onNodeWithText("Términos de uso").performScrollTo().performClick()
        rule.onNodeWithText("1. Definición de la aplicación").assertExists()
    }
}
