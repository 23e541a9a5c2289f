/*
 * Signs in and checks the licence side. The LicenseSettingsScreen must show no licence and show a
 * redeem code being refused. LicenseRepository.refresh, when its check is refused, must derive its
 * state from the LicenseCache. The second test rewrites the cache's preferences before each
 * refresh, changing the age of the last check, the expiry, the device permission and the status.
 */
package app.license

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.account.LicenseViewModel
import app.auth.AuthRepository
import app.componentActivityRule
import app.license2.LicenseSettingsScreen
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.appKoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 4 against the licence stand-in, which refuses every entitlement and every code. */
@RunWith(RobolectricTestRunner::class)
class LicenseTest : StandInTest() {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(componentActivityRule).around(rule)

    /**
     * appKoin() runs when the test instance is built, so one Koin handle serves the helpers and
     * both tests.
     */
    private val koin = appKoin()

    private fun signIn() = runBlocking { koin.get<AuthRepository>().signInWithEmail("demo@example.com", "demo1234") }

    /**
     * The helper returns true once any node shows the string, which makes it suitable for polling
     * in waitUntil.
     */
    private fun text(s: String) = rule.onAllNodesWithText(s).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun licenceScreenShowsNoLicenceAndACodeIsRefused() {
        signIn()
        val viewModel = koin.get<LicenseViewModel>()
        rule.setContent { LicenseSettingsScreen(viewModel) {} }
        // Both texts are awaited so the refresh has finished before isAllowed is read.
        rule.waitUntil(10_000) { text("Sin licencia") && text("Estado actualizado") }
        assertFalse(viewModel.licenseState.value.isAllowed())

        rule.onNodeWithText("Canjear código").performClick()
        // onNode needs exactly one match, so this holds only while the dialog shows a single
        // editable field.
        rule.onNode(hasSetTextAction()).performTextInput("LVC-AAAA-BBBB-CCCC")
        rule.onNodeWithText("Canjear").performClick()
        // The refusal message is polled because redeeming runs asynchronously.
        rule.waitUntil(10_000) { text("Código no válido. Revísalo e inténtalo de nuevo.") }
        assertFalse(viewModel.licenseState.value.isAllowed())
    }

    /** The refused check keeps the cached verdict and ages it: grace up to 7 days, then expired. */
    @Test
    fun refusedCheckDerivesTheStateFromTheCache() = runBlocking {
        signIn()
        val cache = koin.get<LicenseCache>()
        val repo = koin.get<LicenseRepository>()
        // Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 86_400_000L
        // Writes one snapshot after clearing the old one; expires_at_ms is omitted when expiresIn
        // is null, the inner apply is Kotlin's scope function on the editor, and commit() writes
        // synchronously so refresh reads the new values.
        fun cached(lastCheckAgo: Long, expiresIn: Long? = 30 * day, allowed: Boolean = true, status: String = "active") {
            val now = System.currentTimeMillis()
            cache.prefs.edit().clear().putString("status", status).putString("tier", "monthly")
                .putLong("last_check_ms", now - lastCheckAgo).putBoolean("device_allowed", allowed).putInt("max_devices", 2)
                .apply { if (expiresIn != null) putLong("expires_at_ms", now + expiresIn) }.commit()
        }
        // A check made one day ago is fresh, so the cache stays Active, with 30 matching the 30
        // days set until expiry.
        cached(lastCheckAgo = day)
        repo.refresh()
        assertEquals(Active(Plan.Monthly, cache.readCache()!!.expiresAtMs, 30), repo.state.value)
        // Five days since the last check falls inside the seven-day grace, so the Active verdict
        // is wrapped in GraceOffline.
        cached(lastCheckAgo = 5 * day)
        repo.refresh()
        assertEquals(GraceOffline(Active(Plan.Monthly, cache.readCache()!!.expiresAtMs, 30)), repo.state.value)
        // Eight days is past the grace window, so the state is Expired.
        cached(lastCheckAgo = 8 * day)
        repo.refresh()
        assertEquals(Expired, repo.state.value)
        // A last check one day in the future also yields Expired rather than Active.
        cached(lastCheckAgo = -day)
        repo.refresh()
        assertEquals(Expired, repo.state.value)
        // An expiry 1 ms in the past gives Expired even though the check is recent.
        cached(lastCheckAgo = day, expiresIn = -1)
        repo.refresh()
        assertEquals(Expired, repo.state.value)
        // device_allowed false gives DeviceLimitReached with max_devices, which here is 2.
        cached(lastCheckAgo = day, allowed = false)
        repo.refresh()
        assertEquals(DeviceLimitReached(2), repo.state.value)
        // A revoked status gives Revoked even when the check is recent and not expired.
        cached(lastCheckAgo = day, status = "revoked")
        repo.refresh()
        assertEquals(Revoked, repo.state.value)
    }
}
