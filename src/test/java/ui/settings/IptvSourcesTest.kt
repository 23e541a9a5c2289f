package ui.settings

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import app.library.ProviderConfigStore
import com.galvimex.radiovision.android.MainActivity
import com.galvimex.radiovision.android.StandInTest
import com.galvimex.radiovision.android.WorkManagerRule
import model2.ProviderConfig
import model2.SourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Job 5 from settings: the sources page shows the configured source with its counts from the
 *  provider; it can be deleted and added again, edited, and refreshed. */
@RunWith(RobolectricTestRunner::class)
class IptvSourcesTest : StandInTest() {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val source = object : ExternalResource() {
        override fun before() = GlobalContext.get().get<ProviderConfigStore>()
            .saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openSources() {
        rule.onNodeWithText("Entendido").performClick()
        // The start's update check offers the stand-in's newer version.
        waitFor("Más tarde")
        rule.onNodeWithText("Más tarde").performClick()
        rule.onNodeWithContentDescription("Configuración").performClick()
        rule.onNodeWithText("Fuentes IPTV").performClick()
    }

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private val store get() = GlobalContext.get().get<ProviderConfigStore>()

    @Test
    fun theSourceShowsWithItsCountsIsDeletedAndAddedAgain() {
        openSources()
        waitFor("3 - 10 - 4")
        rule.onNodeWithText("Demo").assertExists()
        rule.onNodeWithText("Activo").assertExists()

        rule.onNodeWithText("Borrar").performScrollTo().performClick()
        rule.onNodeWithText("¿Eliminar Demo?").assertExists()
        rule.onNode(hasText("Borrar") and hasAnyAncestor(isDialog())).performClick()
        waitFor("No hay proveedor configurado.")
        assertNull(store.loadConfig())

        rule.onNodeWithText("Añadir fuente").performClick()
        rule.onNodeWithText("Nombre").performTextInput("Otra")
        rule.onNodeWithText("No tengo credenciales (sólo un enlace m3u)").performScrollTo().performClick()
        rule.onNodeWithText("URL").performTextInput("$base/")
        rule.onNodeWithText("Usuario").performTextInput("demo")
        rule.onNodeWithText("Contraseña").performTextInput("demo123")
        rule.onNodeWithText("Añadir").performScrollTo().performClick()
        waitFor("3 - 10 - 4")
        assertEquals(ProviderConfig(base, "demo", "demo123", "", "Otra", SourceType.XTREAM), store.loadConfig())
    }

    @Test
    fun anEditedWrongPasswordIsSavedAndItsRefreshLeavesTheCountsUnknown() {
        openSources()
        waitFor("3 - 10 - 4")
        rule.onNodeWithContentDescription("Más opciones").performClick()
        rule.onNodeWithText("Editar").performClick()
        rule.onNodeWithText("Contraseña").performTextClearance()
        rule.onNodeWithText("Contraseña").performTextInput("wrong")
        rule.onNodeWithText("Guardar cambios").performScrollTo().performClick()
        assertEquals("wrong", store.loadConfig()?.password)

        rule.onNodeWithText("Actualizar").performScrollTo().performClick()
        waitFor("- - -")
        rule.onNodeWithText("Activo").assertDoesNotExist()
    }
}
