/*
 * Starts Koin by hand under a plain Application and saves a provider configuration. The test hides
 * the first live category in HiddenCategoriesScreen and checks the repository's hidden ids. It
 * then loads the TV categories through CategoryMoviesViewModel and expects the hidden one to be
 * gone. Last, it waits for HomeViewModel to report its categories loaded, moves one, and checks
 * that the whole order is stored. The view models are taken from Koin outside composition, and
 * their flows are polled while the main looper is drained.
 */
package ui.settings

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.performClick
import app.account.CategoriesLoadingState
import app.account.CategoryMoviesViewModel
import app.account.HomeViewModel
import app.account.LoadingState3
import app.componentActivityRule
import app.di.appModule
import app.library.AccountRepository
import app.library.HiddenCategoriesRepository
import com.galvimex.radiovision.android.StandInTest
import model2.ProviderConfig
import model2.SourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Hidden categories: a live category hidden in settings leaves the TV tab's categories; the order moves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HiddenCategoriesTest : StandInTest() {
    private val compose = createComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(componentActivityRule).around(compose)

    @Before fun setUp() {
        startKoin { androidContext(ApplicationProvider.getApplicationContext<Application>()); modules(appModule) }
        GlobalContext.get().get<AccountRepository>()
            .saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
    }

    @After fun tearDown() = stopKoin()

    @Test
    fun categoryHiddenInSettingsLeavesTheLiveTabAndMovesToTheTop() {
        // Passing excludeTv = false keeps the live categories in the settings list.
        compose.setContent { HiddenCategoriesScreen(onBack = {}, excludeTv = false) }
        // The list appears only after the categories load from the source, so the test waits for
        // one of them.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Deportes").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(isToggleable())[0].performClick()
        // A toggle that reads off means its category is now hidden.
        compose.onAllNodes(isToggleable())[0].assertIsOff()
        val hidden = GlobalContext.get().get<HiddenCategoriesRepository>()
        // The first toggle belongs to category "1", the one that is now hidden.
        assertEquals(setOf("1"), hidden.getHiddenLiveIds())

        val tv = GlobalContext.get().get<CategoryMoviesViewModel>()
        tv.loadMovies()
        var names: List<String>? = null
        // The loop polls up to 200 times, about 2 s of sleeps plus looper work, and stops doing
        // work once names is set.
        repeat(200) {
            if (names == null) {
                shadowOf(Looper.getMainLooper()).idle()
                names = (tv.uiStateFlow.value as? LoadingState3)?.categories?.map { it.name }
                Thread.sleep(10)
            }
        }
        // Only Deportes remains, so hiding category "1" removed it from the TV tab.
        assertEquals(listOf("Deportes"), names)

        // Moving a category saves the new order of the whole list.
        val home = GlobalContext.get().get<HomeViewModel>()
        // The move is made only after the home categories report Loaded, again polling up to about
        // 2 s.
        repeat(200) { if ((home.categoriesFlow.value as? CategoriesLoadingState.Loaded) == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        home.moveHiddenCategory(1, 0)
        // Moving index 1 to index 0 turns the order ["1", "2"] into ["2", "1"], and the whole list
        // is stored.
        assertEquals(listOf("2", "1"), hidden.getLiveCategoryOrderFlow().value)
    }
}
