package app.account

import android.os.Looper
import app.library.AccountRepository
import app.library.HiddenChannelsRepository
import com.galvimex.radiovision.android.appKoin
import model2.ProviderConfig
import model2.SourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The TV tab's view models, as the app's module builds them, against the stand-in provider. */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    private lateinit var server: com.sun.net.httpserver.HttpServer
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val base = StubServer.baseUrl(server)
        koin = appKoin()
        koin.get<AccountRepository>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
    }

    @After
    fun tearDown() {
        server.stop(0)
        org.koin.core.context.stopKoin()
    }

    @Test
    fun liveCategoriesAndTheirChannelsLoadWithHiddenChannelsLeftOut() {
        val categoriesVm = koin.get<CategoryMoviesViewModel>()
        categoriesVm.loadMovies()
        val categories = waitFor { (categoriesVm.uiStateFlow.value as? LoadingState3)?.categories }
        assertEquals(listOf("Noticias", "Deportes"), categories.map { it.name })

        val channelsVm = koin.get<ChannelsViewModel2>()
        channelsVm.selectCategory(categories[0])
        val channels = waitFor { (channelsVm.channelsFlow.value as? ChannelsSuccess)?.channels }
        assertEquals(listOf("Canal Noticias 24", "Info Mundo"), channels.map { it.name })

        koin.get<HiddenChannelsRepository>().hideChannels(listOf(channels[1].id))
        val visible = waitFor { (channelsVm.channelsFlow.value as? ChannelsSuccess)?.channels?.takeIf { it.size == 1 } }
        assertEquals("Canal Noticias 24", visible.single().name)
    }

    @Test
    fun favouritesKeepTheirSavedOrder() {
        val channelsVm = koin.get<ChannelsViewModel2>()
        channelsVm.selectCategory(model2.LiveCategory("1", "Noticias"))
        val channels = waitFor { (channelsVm.channelsFlow.value as? ChannelsSuccess)?.channels }
        channels.forEach { channelsVm.toggleFavorite(it) }
        channelsVm.selectFavorites()
        channelsVm.moveFavoriteToTop(channels[1].id)
        val favourites = waitFor { (channelsVm.channelsFlow.value as? ChannelsSuccess)?.channels?.takeIf { it[0].id == channels[1].id } }
        assertEquals(listOf("Info Mundo", "Canal Noticias 24"), favourites.map { it.name })
        channelsVm.reorderFavorites(0, 5)
        assertEquals(favourites, (channelsVm.channelsFlow.value as ChannelsSuccess).channels)
    }

    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
