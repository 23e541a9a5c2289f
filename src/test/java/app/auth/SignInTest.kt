/*
 * Exercises SortComparator.AuthSection with a Koin AuthViewModel. In the e-mail test, a wrong
 * password shows the server's error text and saves no session. The corrected password then signs
 * in, sets the Authenticated state and stores the session with the expected user id. In the Google
 * test, a device account of type com.google is added to the shadowed AccountManager. The test
 * expects the button to sign in as that account and a licence check to follow.
 */
package app.auth

import android.accounts.Account
import android.accounts.AccountManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.account.AuthViewModel
import app.componentActivityRule
import app.license.LicenseRepository
import app.account.Authenticated
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.appKoin
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 3: e-mail and Google sign-in on the sign-in screen against the stand-in Supabase auth. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : StandInTest() {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(componentActivityRule).around(rule)

    @Test
    fun wrongPasswordIsRefusedThenTheRightOneSignsIn() {
        val koin = appKoin()
        val viewModel = koin.get<AuthViewModel>()
        var signedIn = false
        rule.setContent { SortComparator.AuthSection({ signedIn = true }, viewModel) }

        rule.onNodeWithText("Correo electrónico").performTextInput("demo@example.com")
        rule.onNodeWithText("Contraseña").performTextInput("nope")
        rule.onNodeWithText("Iniciar sesión").performClick()
        // The error text comes from the auth server's refusal, so its appearance means the request
        // finished.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Invalid login credentials").fetchSemanticsNodes().isNotEmpty() }
        // A refused login must leave the session store empty.
        assertEquals(null, koin.get<SessionStore>().loadSession())

        // Replacement swaps the whole field; performTextInput would add to the wrong password
        // already typed.
        rule.onNodeWithText("Contraseña").performTextReplacement("demo1234")
        // The error line pushed the button down the scrolling column.
        rule.onNodeWithText("Iniciar sesión").performScrollTo().performClick()
        // Calling waitForIdle inside the condition lets recomposition and callbacks settle before
        // signedIn is read on each poll.
        rule.waitUntil(10_000) { rule.waitForIdle(); signedIn }
        assertEquals("demo@example.com", (viewModel.authStateFlow.value as Authenticated).user.email)
        // The stored user id must be the one the auth server assigns this account.
        assertEquals("6f1c2a9e-0d4b-4b8a-9c1e-2f3a4b5c6d7e", koin.get<SessionStore>().loadSession()?.userId)
    }

    @Test
    fun googleButtonSignsInWithTheDevicesAccount() {
        val koin = appKoin()
        val viewModel = koin.get<AuthViewModel>()
        // Robolectric's shadow AccountManager now lists this account, and the test expects the
        // Google flow to sign in with it.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(Account("ana@gmail.com", "com.google"))
        var signedIn = false
        rule.setContent { SortComparator.AuthSection({ signedIn = true }, viewModel) }

        rule.onNodeWithText("Continuar con Google").performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.waitForIdle(); signedIn }
        assertEquals("ana@gmail.com", (viewModel.authStateFlow.value as Authenticated).user.email)
        // A lastCheckMs above zero shows that a licence check ran after sign-in; it is awaited
        // separately because it can finish after the callback.
        rule.waitUntil(10_000) { koin.get<LicenseRepository>().lastCheckMs > 0 }
    }
}
