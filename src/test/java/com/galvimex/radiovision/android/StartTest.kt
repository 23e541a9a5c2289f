package com.galvimex.radiovision.android

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Jobs 1 and 2: the manifest's Application starts Koin, MainActivity schedules the weekly refresh and shows
 *  the tab shell; the top bar opens search, back closes it; a tab switch is kept. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0)
    val work = WorkManagerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsAndSwitchesTabs() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(app is RadioVisionApp)
        assertTrue(GlobalContext.getOrNull() != null)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("content_refresh_periodic").get()
        assertEquals(1, work.size)
        rule.onNodeWithContentDescription("Buscar").performClick()
        rule.onNodeWithText("Escribe al menos 3 letras para buscar").assertExists()
        rule.onNodeWithContentDescription("Volver").performClick()
        rule.onNodeWithText("Escribe al menos 3 letras para buscar").assertDoesNotExist()
        rule.onNodeWithText("Series").performClick()
        rule.waitForIdle()
        val prefs = app.getSharedPreferences("radiovision_prefs", Context.MODE_PRIVATE)
        assertEquals("SERIES", prefs.getString("start_tab", null))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun pointAtStandIn() = StubServer.pointAppAt(StubServer.baseUrl(StubServer.start(0)))
    }
}
