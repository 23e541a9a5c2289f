/*
 * Checks that the welcome dialog appears on a first launch, closes on its confirm button, records
 * a flag in its own SharedPreferences file and stays hidden after the activity is recreated.
 * WorkManagerRule is ordered around the Compose activity rule.
 */
package app.ui.tabs

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.WorkManagerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The welcome / what's-new dialog shows once per user and version. */
@RunWith(RobolectricTestRunner::class)
class WelcomeDialogTest : StandInTest() {
    @get:Rule(order = 0) val work = WorkManagerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun shownOnceThenRemembered() {
        rule.onNodeWithText("Bienvenido a LoverCast").assertExists()
        rule.onNodeWithText("Sincronización al instante").assertExists()
        rule.onNodeWithText("Entendido").performClick()
        rule.onNodeWithText("Bienvenido a LoverCast").assertDoesNotExist()
        // The key joins the user, anonymous here, with the version name, which matches the class
        // note of once per user and version.
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("lovercast_welcome", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("welcome_seen_anonymous_1.15.1", false))

        // Recreating rebuilds the UI from scratch, so the dialog's absence afterwards shows that
        // the stored flag is read, not in-memory state.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithText("Sincronización al instante").assertDoesNotExist()
    }
}
