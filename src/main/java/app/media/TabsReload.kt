/*
 * Returns a callback built during composition that later resets the six tab view models Koin
 * supplies to the calling composition. Because they are fetched here, the callback can run
 * afterwards from a plain click or flow.
 */
package app.media

import androidx.compose.runtime.Composable
import app.account.CategoryMoviesViewModel
import app.account.ChannelsViewModel
import app.account.ChannelsViewModel2
import app.account.HomeViewModel
import app.account.MovieBrowseViewModel
import app.account.SearchViewModel2
import org.koin.compose.viewmodel.koinViewModel

/**
 * What a source saved or removed while the app runs does to the tabs: their view models reset and
 * load again for the stored source (or none), as ResetFlow does after a sign-in.
 */
@Composable
fun tabsReload(): () -> Unit {
    val channels2: ChannelsViewModel2 = koinViewModel()
    val categories: CategoryMoviesViewModel = koinViewModel()
    val movies: MovieBrowseViewModel = koinViewModel()
    val series: SearchViewModel2 = koinViewModel()
    val home: HomeViewModel = koinViewModel()
    val channels: ChannelsViewModel = koinViewModel()
    return {
        channels2.reset()
        categories.reset()
        // Reset comes before loadMovies, so the fresh load starts only after the old category
        // state is dropped.
        categories.loadMovies()
        movies.resetAll(true)
        series.resetState(true)
        home.resetAndLoad()
        channels.reset()
    }
}
