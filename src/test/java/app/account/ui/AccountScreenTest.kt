/*
 * Signs in through AuthRepository, then renders AccountScreen with its dependencies taken from
 * Koin. The test checks that the account e-mail appears and taps the never-synced row. It waits
 * for the synced message, then confirms sign-out and expects the logout callback to have fired.
 */
package app.account.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import app.auth.AuthRepository
import app.componentActivityRule
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.appKoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3: the account screen shows the signed-in account, syncs with it, and signs out after confirming. */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest : StandInTest() {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(componentActivityRule).around(rule)

    @Test
    fun showsTheAccountSyncsAndConfirmsSignOut() {
        val koin = appKoin()
        // The sign-in finishes before the screen is composed, so the screen starts with an account
        // to show.
        runBlocking { koin.get<AuthRepository>().signInWithEmail("demo@example.com", "demo1234") }
        var loggedOut = false
        // The second lambda is the one that records logout; the first does nothing, and the
        // remaining arguments are filled from Koin by type.
        rule.setContent { AccountScreen({}, { loggedOut = true }, false, koin.get(), koin.get(), koin.get(), koin.get()) }

        assertTrue(rule.onAllNodesWithText("demo@example.com").fetchSemanticsNodes().isNotEmpty())
        rule.onNodeWithText("Nunca sincronizado").performClick()
        // The sync message is polled for up to ten seconds because the sync runs asynchronously.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Datos sincronizados con tu cuenta").fetchSemanticsNodes().isNotEmpty() }

        // The snackbar covers the bottom row, so the item is clicked through its semantics action.
        rule.onNodeWithText("Cerrar sesión").performSemanticsAction(SemanticsActions.OnClick)
        // The first action only opens the confirmation; of the clickable nodes with this text, the
        // last one is taken as the confirming button.
        rule.onAllNodes(hasText("Cerrar sesión") and hasClickAction()).onLast().performClick()
        rule.waitForIdle()
        assertTrue(loggedOut)
    }
}
