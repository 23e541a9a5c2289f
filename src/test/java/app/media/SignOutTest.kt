/*
 * Drives MainActivity end to end. Each test stores a provider config, recreates the activity and
 * signs in by e-mail through the account icon. One test uses an M3U source, reaches the account
 * screen and adds a favourite movie. It then signs out and checks that the session, the source,
 * the favourites flow and their preferences file are all cleared. The other uses an Xtream source
 * on a closed port and waits for the offline screen. It retries into the offline screen again and
 * signs out from there.
 */
package app.media

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.auth.SessionStore
import app.library.ContentRepository
import app.library.ProviderConfigStore
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.WorkManagerRule
import model2.Movie
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Job 3: signing out from the account screen wipes the local data and returns to sign-in; when the sync after
 *  sign-in cannot check the account's IPTV source, the offline screen offers a retry and sign-out. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest : StandInTest() {
    /**
     * Order 0 makes WorkManagerRule the outer rule, so its setup runs before the compose rule
     * launches MainActivity.
     */
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /** Stores the source, starts the screen again and signs in through the account icon. */
    private fun signInWith(source: ProviderConfig) {
        GlobalContext.get().get<ProviderConfigStore>().saveConfig(source)
        // Recreating the activity makes it start again with the newly stored source in place.
        rule.activityRule.scenario.recreate()
        // The Entendido button has to be tapped before the account icon is reached.
        rule.onNodeWithText("Entendido").performClick()
        rule.onNodeWithContentDescription("Usuario").performClick()
        rule.onNodeWithText("Correo electrónico").performTextInput("demo@example.com")
        rule.onNodeWithText("Contraseña").performTextInput("demo1234")
        // The button is scrolled into view first because it can sit below the visible part of the
        // form.
        rule.onNodeWithText("Iniciar sesión").performScrollTo().performClick()
    }

    @Test
    fun signOutWipesTheLocalData() {
        val koin = GlobalContext.get()
        // A live-only list needs no IPTV check, so the sync leads straight to the account screen.
        signInWith(ProviderConfig("http://127.0.0.1:9", "", "", "", "Lista", SourceType.M3U))
        // The account e-mail appearing means the sync finished and the account screen is showing.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("demo@example.com").fetchSemanticsNodes().isNotEmpty() }
        val favorites = koin.get<ContentRepository>()
        // The favourites start empty, so toggling adds the movie and gives one item for sign-out
        // to wipe.
        favorites.toggleMovie(Movie("7", "Alien", "1", "", "", "8", "1979"))
        assertEquals(1, favorites.moviesFlow.value.size)

        rule.onNodeWithText("Cerrar sesión").performScrollTo().performClick()
        // This second click confirms, using the last clickable node that carries the text.
        rule.onAllNodes(hasText("Cerrar sesión") and hasClickAction()).onLast().performClick()
        // The e-mail field reappearing shows the app went back to sign-in.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Correo electrónico").fetchSemanticsNodes().isNotEmpty() }
        assertNull(koin.get<SessionStore>().loadSession())
        assertNull(koin.get<ProviderConfigStore>().loadConfig())
        assertTrue(favorites.moviesFlow.value.isEmpty())
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The favourites preferences file itself must be empty, not only the in-memory flow.
        assertTrue(app.getSharedPreferences("radiovision_movie_series_favorites", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun unreachableSourceShowsTheOfflineScreen() {
        val koin = GlobalContext.get()
        // The account's Xtream server listens on a closed port, so its check fails.
        signInWith(ProviderConfig("http://127.0.0.1:9", "u", "p", "", "Mi lista", SourceType.XTREAM))
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Sin conexión con tu cuenta").fetchSemanticsNodes().isNotEmpty() }

        // A retry runs the sync again (its splash shows), which still cannot reach the source.
        rule.onNodeWithText("Reintentar").performClick()
        rule.onNodeWithText("Sin conexión con tu cuenta").assertDoesNotExist()
        // The second failed check brings the offline screen back.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Sin conexión con tu cuenta").fetchSemanticsNodes().isNotEmpty() }

        // From the offline screen a single tap signs out, with no confirmation step.
        rule.onNodeWithText("Cerrar sesión").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Correo electrónico").fetchSemanticsNodes().isNotEmpty() }
        assertNull(koin.get<SessionStore>().loadSession())
        // The session and the stored source are cleared on this path as well.
        assertNull(koin.get<ProviderConfigStore>().loadConfig())
    }
}
