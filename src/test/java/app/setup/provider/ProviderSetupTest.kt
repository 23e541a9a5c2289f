/*
 * Composes ProviderSetupScreen with a LoginViewModel from a fresh appKoin and submits it three
 * times: with empty fields, with a wrong password, then with the right one. Each refusal must
 * leave AccountRepository without a config. Only the last submission calls the done callback and
 * saves the Xtream config, after which CategoryRepository can load the provider's categories.
 */
package app.setup.provider

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.account.LoginViewModel
import app.componentActivityRule
import app.library.AccountRepository
import app.library.CategoryRepository
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.appKoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: adding an Xtream source on the setup screen against the stand-in provider. */
@RunWith(RobolectricTestRunner::class)
class ProviderSetupTest : StandInTest() {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(componentActivityRule).around(rule)

    /**
     * True when at least one node shows this exact text; fetchSemanticsNodes does not throw on
     * zero or several matches, so this works as a polling predicate.
     */
    private fun text(s: String) = rule.onAllNodesWithText(s).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun emptyFieldsAndAWrongPasswordAreRefusedThenTheSourceIsSavedAndLoads() {
        val koin = appKoin()
        var done = false
        rule.setContent { ProviderSetupScreen(koin.get<LoginViewModel>()) { done = true } }

        // Submitting with every field empty must show both the URL and the user messages.
        rule.onNodeWithText("Conectar").performClick()
        rule.waitUntil(5_000) { text("Introduce la URL") && text("Introduce el usuario") }
        rule.onNodeWithText("URL del proveedor").performTextInput(base)
        rule.onNodeWithText("Usuario").performTextInput("demo")
        rule.onNodeWithText("Contraseña").performTextInput("wrong")
        // The button is scrolled into view before the click, since it sits after the three fields.
        rule.onNodeWithText("Conectar").performScrollTo().performClick()
        rule.waitUntil(10_000) { text("Credenciales incorrectas. Verifica usuario y contraseña.") }
        assertNull(koin.get<AccountRepository>().loadConfig())

        // performTextReplacement swaps the whole field; performTextInput would append to "wrong"
        // and give "wrongdemo123".
        rule.onNodeWithText("Contraseña").performTextReplacement("demo123")
        rule.onNodeWithText("Conectar").performScrollTo().performClick()
        // waitForIdle inside the predicate flushes pending work on every poll before done is read.
        rule.waitUntil(10_000) { rule.waitForIdle(); done }
        val saved = koin.get<AccountRepository>().loadConfig()!!
        assertEquals(listOf(base, "demo", "demo123", SourceType.XTREAM), listOf(saved.baseUrl, saved.username, saved.password, saved.sourceType))
        val categories = runBlocking { koin.get<CategoryRepository>().getCategories().first() }
        // first() takes the flow's first emission; its first two categories must be Noticias and
        // Deportes, in that order.
        assertEquals(listOf("Noticias", "Deportes"), categories.take(2).map { it.name })
    }
}
