package app.account

import android.os.Looper
import app.library.AccountRepository
import app.library.MovieRepository
import com.galvimex.radiovision.android.appKoin
import model2.Movie
import model2.ProviderConfig
import model2.SourceType
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Movies tab, movie detail and genres, as the app's module builds them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MoviesTest {
    private lateinit var server: com.sun.net.httpserver.HttpServer
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val base = StubServer.baseUrl(server)
        StubServer.pointAppAt(base)
        koin = appKoin()
        koin.get<AccountRepository>().saveConfig(ProviderConfig(base, "demo", "demo123", "", "Demo", SourceType.XTREAM))
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun moviesTabListsVodCategoriesWithTheirMoviesAndPeeksRatings() {
        val vm = koin.get<MovieBrowseViewModel>()
        // The tab's screen collects the state; so does the test.
        kotlinx.coroutines.MainScope().launch { vm.state.collect {} }
        val state = waitFor { vm.state.value.takeIf { !it.isLoading && it.categoryMovies.size == 2 } }
        assertEquals(listOf("Acción", "Comedia"), state.categories.map { it.name })
        assertEquals(listOf("El último tren", "Noche de tormenta"), state.categoryMovies["10"]!!.map { it.name })

        vm.selectMovie(state.categoryMovies["10"]!![0])
        val peek = waitFor { vm.selectedMovie.value.takeIf { !it.isLoading } }
        assertEquals(6.8, peek.faRating!!, 0.0)
        assertEquals(9, peek.proReviewsTotal)
    }

    @Test
    fun movieDetailHasTmdbDetailsAndCriticReviews() {
        val vm = koin.get<MovieDetailViewModel>()
        vm.loadMovieDetail(movie("501", "El último tren"))
        val state = waitFor { vm.uiState.value.takeIf { it.proReviews != null } }
        val detail = state.detail!!
        assertEquals("Un tren nocturno y un robo imposible.", detail.overview)
        assertEquals(listOf("Ana Ríos", "Luis Soto"), detail.cast.map { it.name })
        assertEquals(listOf("tr9001"), detail.videos.map { it.key })
        assertEquals(listOf("Noche de tormenta"), detail.recommendations.map { it.name })
        assertEquals(6, state.proReviews!!.positive)
    }

    @Test
    fun aMovieTmdbDoesNotKnowKeepsItsOwnDataWithoutSections() {
        val detail = kotlinx.coroutines.runBlocking {
            koin.get<MovieRepository>().getMovieDetail(movie("900", "Película desconocida"))
        }
        assertEquals("Película desconocida", detail.movie.name)
        assertTrue(detail.cast.isEmpty() && detail.videos.isEmpty() && detail.recommendations.isEmpty())
        assertEquals(null, detail.filmaffinityRating)
    }

    @Test
    fun genresListTmdbGenresAndTheMoviesOfOne() {
        val vm = koin.get<MoviesViewModel>()
        vm.loadCategory(GenreType.MOVIES, "Acción")
        val state = waitFor { vm.uiState.value.takeIf { it.selectedGenreId == 28 && !it.isLoading } }
        assertEquals(listOf("Acción", "Comedia", "Suspense"), state.movieGenres.map { it.name })
        assertEquals(listOf("El último tren"), state.movies.map { it.name })
        // A genre picked while another still loads cancels that load, which shows no error.
        vm.selectGenre(35, "Comedia")
        vm.selectGenre(28, "Acción")
        val again = waitFor { vm.uiState.value.takeIf { it.selectedGenreId == 28 && !it.isLoading } }
        assertEquals(null to listOf("El último tren"), again.error to again.movies.map { it.name })
    }

    @Test
    fun afterA503TheRatingsApiIsLeftAloneAndThePeekSaysSo() {
        var hits = 0
        val busy = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        busy.createContext("/") { ex -> hits++; ex.sendResponseHeaders(503, -1); ex.close() }
        busy.start()
        System.setProperty("lovercast.reviews.url", "http://127.0.0.1:${busy.address.port}")
        try {
            val vm = koin.get<MovieBrowseViewModel>()
            vm.selectMovie(movie("501", "El último tren"))
            assertTrue(waitFor { vm.selectedMovie.value.takeIf { !it.isLoading } }.faUnavailable)
            vm.selectMovie(movie("503", "Vecinos de verano"))
            assertTrue(waitFor { vm.selectedMovie.value.takeIf { !it.isLoading } }.faUnavailable)
            assertEquals(1, hits)
        } finally {
            busy.stop(0)
        }
    }

    private fun movie(id: String, name: String) = Movie(id, name, "10", "", "", "", "")

    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
