package app.ui.search

import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.compose.ui.test.hasSetTextAction
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di.appModule
import app.library.ProviderConfigStore
import app.library.SearchHistoryRepository
import model2.Movie
import model2.ProviderConfig
import model2.SourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search finds a movie of the stand-in source, keeps the term and opens the result. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var server: com.sun.net.httpserver.HttpServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        stopKoin()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(appModule)
        }
        GlobalContext.get().get<ProviderConfigStore>().saveConfig(
            ProviderConfig(StubServer.baseUrl(server), "demo", "demo123", "", "Demo", SourceType.XTREAM)
        )
    }

    @After
    fun tearDown() {
        server.stop(0)
        stopKoin()
    }

    @Test
    fun typedQueryFindsMovieAndOpensIt() {
        var opened: Any? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { searchScreen({}, {}, { opened = it }, {}) }
        rule.onNode(hasSetTextAction()).performTextInput("tormenta")
        // The 500 ms debounce runs on the main looper, whose clock moves only when the test moves it.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.onAllNodesWithText("Noche de tormenta").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Noche de tormenta").performClick()
        assertEquals("Noche de tormenta", (opened as Movie).name)
        assertEquals("tormenta", GlobalContext.get().get<SearchHistoryRepository>().getTerms().value.first())
    }
}
