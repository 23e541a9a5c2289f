/*
 * Composes the app's root: it restores the start tab, shows the tab shell and layers at most one
 * full-screen overlay above it. That overlay is the first open state in a fixed priority list, and
 * back closes it. All navigation lives in remembered states that the callbacks set to a value, or
 * back to null or false. While a user id exists, the screen starts the account lifecycle work; it
 * also runs the update check, the floating live player and the poster peek.
 */
@file:JvmName("MediaStateUtils")

package app.media

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.library.PlaybackHistoryStore
import app.library.ProviderRepository
import app.license.LicenseRepository
import app.player.PlayerViewModel as PlayerController
import app.account.AccountViewModel
import app.account.AuthViewModel
import app.account.ui.AccountScreen
import app.auth.SortComparator.AuthSection
import app.license2.LicenseBlockScreen
import app.setup.provider.ProviderSetupScreen
import app.ui.login.LoadingScreen
import app.ui.login.SigningOutScreen
import app.ui.login.SyncUnavailableScreen
import kotlinx.coroutines.launch
import model2.MediaType
import model2.PlaybackHistoryItem
import app.account.CategoryMoviesViewModel
import app.account.ChannelsViewModel
import app.account.ChannelsViewModel2
import app.account.GenreType
import app.account.HomeViewModel
import app.account.ProgressViewModel
import app.auth.AuthRepository
import app.library.AccountSyncService
import app.remote.RealtimeSubscriber
import app.ui.genres.GenresScreen
import app.ui.search.searchScreen
import app.ui.tabs.MainTab
import app.ui.tabs.MainTabsContainerScreen
import app.update.UpdateController
import app.update.UpdateManager
import com.galvimex.radiovision.android.MainActivity
import model2.Channel
import app.player.PlayerScreen
import app.player.MiniPlayerOverlay
import model2.Movie
import movies.MovieDetailScreen
import movies.PosterPreviewOverlay
import movies.MoviesHeader
import app.account.MovieBrowseViewModel
import app.library.ContentRepository
import org.koin.androidx.compose.koinViewModel
import app.library.MovieProgressStore2
import model2.Series
import model2.ContentType
import model2.Episode
import app.library.SeriesRepository
import app.playback.subtitle.VideoPlayerScreen
import ui.series.SeriesDetailScreen
import ui.series.SeriesCategoryScreen
import model2.MovieCategory
import model2.SourceType
import org.koin.compose.koinInject
import ui.settings.AppUpdateDialogs
import ui.settings.SettingsScreen

/**
 * The app's root: holds the selected main tab (kept under `start_tab`) and hosts the tab shell.
 * The app/media action classes are this screen's callbacks.
 */
@Composable
fun MainScreen(activity: MainActivity) {
    // remember keeps one preferences handle for the screen's lifetime instead of fetching it on
    // every recomposition.
    val prefs = remember { activity.getSharedPreferences("radiovision_prefs", Context.MODE_PRIVATE) }
    val currentTab: MutableState<Any?> = remember {
        // Matches the saved name against the enum entries; a missing key or an unknown name falls
        // back to HOME.
        mutableStateOf(MainTab.entries.firstOrNull { it.name == prefs.getString("start_tab", null) } ?: MainTab.HOME)
    }
    // Built once, so the shell gets the same selection callback on every recomposition; it shares
    // currentTab with this screen.
    val onTabSelected = remember { PreferenceSaver(prefs, currentTab, 0) }
    // Screens opened over the tabs; back closes the one on top.
    val showSearch = remember { mutableStateOf(false) }
    val showSettings = remember { mutableStateOf(false) }
    val showGenres = remember { mutableStateOf(false) }
    val genreType = remember { mutableStateOf<Any?>(GenreType.MOVIES) }
    val genreName = remember { mutableStateOf<Any?>(null) }
    val showAccount = remember { mutableStateOf(false) }
    // The movie detail is open while this is non-null; playingMovie ranks above it, so a movie can
    // play over its own detail.
    val selectedMovie = remember { mutableStateOf<Movie?>(null) }
    val playingMovie = remember { mutableStateOf<Movie?>(null) }
    // The movies tab's long-press peek (MovieBrowseViewModel.selectMovie) shows over everything.
    val movieBrowse: MovieBrowseViewModel = koinViewModel()
    val peek = movieBrowse.selectedMovie.collectAsState()
    val favoriteRepository = koinInject<ContentRepository>()
    val favoriteMovies = favoriteRepository.moviesFlow.collectAsState()
    val selectedSeries = remember { mutableStateOf<Series?>(null) }
    // The episode and its season number; the number feeds labels such as "T2 E5".
    val playingEpisode = remember { mutableStateOf<Pair<Episode, Int>?>(null) }
    // A category name and the series already loaded for it, which SeriesCategoryScreen receives as
    // its seed.
    val seriesCategory = remember { mutableStateOf<Pair<String, List<Series>>?>(null) }
    val selectedChannel = remember { mutableStateOf<Channel?>(null) }
    // True while the live player is shrunk: selectedChannel keeps its channel, but the overlay
    // lookup skips it and the floating window shows instead.
    val miniPlayer = remember { mutableStateOf(false) }
    // First in the overlay order, so LicenseBlockScreen covers every other overlay; the channel
    // handler receives this flag.
    val licenseBlocked = remember { mutableStateOf(false) }
    // A live-only (M3U) source opens on the TV tab and gates the other tabs.
    val providers = koinInject<ProviderRepository>()
    val isM3u = providers.getProvider()?.sourceType == SourceType.M3U
    // Moves to the TV tab when the source becomes M3U; turning false does not move the tab back.
    LaunchedEffect(isM3u) { if (isM3u) currentTab.value = MainTab.TV }
    // Collected so that a change recomposes this screen and the current value reaches the channel
    // handler and the block screen; the cast expects playerContainer to hold the
    // LicenseRepository.
    val license = (activity.playerContainer.value as LicenseRepository).state.collectAsState()
    val player = activity.playbackStateFlow.value as PlayerController
    val history = koinInject<PlaybackHistoryStore>()
    // While signed in, another device's changes to the account sync here each time the app starts.
    val authViewModel: AuthViewModel = koinViewModel()
    val auth = koinInject<AuthRepository>()
    // Seeded once from the auth user; afterwards only signOut and the sign-in callback below
    // change it.
    val signedIn = remember { mutableStateOf(auth.currentUser != null) }
    // Together with signingOut and syncUnavailable, this picks the account overlay's branch;
    // signingOut is checked first, then syncing, then syncUnavailable.
    val syncing = remember { mutableStateOf(false) }
    val signingOut = remember { mutableStateOf(false) }
    val syncUnavailable = remember { mutableStateOf(false) }
    // The view model signs out first; then signedIn false drops userId, and signingOut true makes
    // the account overlay show the sign-out steps.
    val signOut = { authViewModel.signOut(); signedIn.value = false; signingOut.value = true }
    // Null as soon as signedIn is false, even while auth still reports a user, which takes the
    // realtime block below out of composition.
    val userId = if (signedIn.value) auth.currentUser?.id else null
    val syncService = koinInject<AccountSyncService>()
    // Signed out there is nothing to subscribe to, so the view models it reloads are not asked for.
    if (userId != null) {
        val realtime = koinInject<RealtimeSubscriber>()
        val progressViewModel: ProgressViewModel = koinViewModel()
        val channels2: ChannelsViewModel2 = koinViewModel()
        val liveCategories: CategoryMoviesViewModel = koinViewModel()
        val home: HomeViewModel = koinViewModel()
        val channels: ChannelsViewModel = koinViewModel()
        val account: AccountViewModel = koinViewModel()
        // Keyed on userId, so it restarts for a different user and is cancelled when sign-out
        // removes this block; LifecycleStarter's result is invoked with the effect's scope.
        LaunchedEffect(userId) {
            LifecycleStarter(userId, activity, realtime, progressViewModel, channels2, liveCategories, home, channels, account, syncService)(this)
        }
    }
    // Built once with the license State object rather than its value, since a value captured here
    // would stay at its first reading inside the remembered handler.
    val onChannel = remember { SelectionHandler(player, history, selectedChannel, license, licenseBlocked, 0) }
    // The update check: on start (at most one prompt a day) and from settings.
    val updateManager = koinInject<UpdateManager>()
    val updateScope = rememberCoroutineScope()
    // Remembered with the composition's scope, so its launched work ends when MainScreen leaves
    // composition; settings and the update dialogs share this instance.
    val updates = remember { UpdateController(updateManager, updateScope) }
    // Keyed on the controller instance, so the start check runs once rather than on every
    // recomposition.
    LaunchedEffect(updates) { StartIfIdle(updates)(this) }
    MaterialTheme(colorScheme = darkColorScheme()) {
        // Each callback casts its argument to the model type it handles, and most of them just set
        // an overlay state. In onPlay, a non-channel history row opens a series built from
        // seriesId and seriesName when present, else from the row's own id and title. onScroll
        // forwards a movie to the peek, and onLoadMore receives the movie and series detail
        // states.
        MainTabsContainerScreen(
            onChannelSelected = { onChannel(it as Channel) },
            onLogout = {},
            onSettings = { showSettings.value = true },
            currentTab = currentTab.value as MainTab,
            onTabSelected = onTabSelected,
            onSortClick = { showAccount.value = true },
            onSearch = { showSearch.value = true },
            onSortChange = SelectTabAction(genreType, genreName, showGenres, 0) as () -> Unit,
            onBack = {},
            onSelectSeries = { selectedSeries.value = it as Series },
            onItemClick = { selectedMovie.value = it as Movie },
            moviesContent = { MoviesHeader() },
            // A history row: a channel plays again, an episode opens its series.
            onPlay = { item ->
                val entry = item as PlaybackHistoryItem
                if (entry.type == MediaType.CHANNEL) onChannel(Channel(entry.id, entry.title, "", entry.subtitle, entry.imageUrl, entry.streamUrl, ""))
                else selectedSeries.value = Series(entry.seriesId ?: entry.id, entry.seriesName ?: entry.title, "", entry.imageUrl, "", "")
            },
            seriesContent = {},
            onSearchClose = {},
            onSearchChange = { selectedSeries.value = it as Series },
            onScroll = { movieBrowse.selectMovie(it as Movie) },
            onSeriesSelected = { @Suppress("UNCHECKED_CAST") seriesCategory.value = it as Pair<String, List<Series>> },
            onFavoriteToggle = {},
            onLoadMore = remember { StateUpdater(selectedMovie as MutableState<Any?>, selectedSeries as MutableState<Any?>, 2) },
            // Live-only (M3U): off the TV tab the shell gates the movie and series sections ("No disponible")
            // and sends other tabs home in TV mode; the TV tab itself stays open.
            isFavorite = isM3u && currentTab.value != MainTab.TV,
            userId = userId
        )
        // The first state whose value is neither null nor false wins, so a playing movie or
        // episode covers its detail screen. selectedChannel is skipped while the mini player is
        // on, which leaves the tabs visible under the floating window. Example: with both
        // selectedMovie and playingMovie set, playingMovie is open, and back clears it to reveal
        // the detail again.
        val open = listOf(licenseBlocked, selectedChannel, playingEpisode, playingMovie, selectedMovie, selectedSeries, seriesCategory, showGenres, showSearch, showSettings, showAccount)
            .firstOrNull { it.value != null && it.value != false && !(it === selectedChannel && miniPlayer.value) }
        // Boolean flags reset to false and the other states to null; with nothing open, the
        // handler is disabled and back is left to other handlers.
        BackHandler(enabled = open != null) { (open as MutableState<Any?>).value = if (open.value is Boolean) false else null }
        Box(Modifier.fillMaxSize().then(if (open != null) Modifier.background(Color.Black) else Modifier)) {
            when (open) {
                selectedChannel -> {
                    // The !! holds because the lookup only picks a state whose value is non-null.
                    val channel = selectedChannel.value!!
                    // Close clears the channel, minimise turns on miniPlayer so the lookup skips
                    // this screen, and a channel switch goes back through onChannel.
                    PlayerScreen(
                        channel.name, channel.category, channel, { selectedChannel.value = null }, { miniPlayer.value = true }, { onChannel(it) },
                        koinInject(), koinInject(), koinViewModel(), player,
                    )
                }
                playingMovie -> {
                    val movie = playingMovie.value!!
                    // Resumes at the stored position unless the movie is marked completed.
                    // Example: 120000 ms saved and not completed starts two minutes in, while
                    // completed or no entry starts at 0.
                    VideoPlayerScreen(
                        movie.streamUrl, movie.name, { playingMovie.value = null }, movie.id, ContentType.MOVIE, movie.name,
                        posterUrl = movie.posterUrl,
                        startPositionMs = koinInject<MovieProgressStore2>()[movie.id]?.takeUnless { it.isCompleted }?.progressMs ?: 0L,
                    )
                }
                // Play sets playingMovie, which outranks this detail, so closing the player
                // returns here; a related movie replaces the detail in place.
                selectedMovie -> MovieDetailScreen(
                    selectedMovie.value!!,
                    onBack = { selectedMovie.value = null },
                    onPlay = { playingMovie.value = it },
                    onMovieClick = { selectedMovie.value = it },
                )
                playingEpisode -> {
                    val (episode, season) = playingEpisode.value!!
                    // playingEpisode is set only from the series detail below, so a series is
                    // selected here; back clears the episode first because it ranks higher.
                    val series = selectedSeries.value!!
                    // A blank episode title becomes "Episodio" plus the episode number; groupKey
                    // ties the episode to its series, and playback starts at any saved progress,
                    // else at 0.
                    VideoPlayerScreen(
                        episode.streamUrl, episode.title.ifBlank { "Episodio ${episode.number}" }, { playingEpisode.value = null },
                        episode.id, ContentType.SERIES, series.name, episodeTitle = "T$season E${episode.number}",
                        posterUrl = series.posterUrl, groupKey = series.id,
                        startPositionMs = koinInject<SeriesRepository>().progressFlow().value[episode.id]?.progressMs ?: 0L,
                    )
                }
                // The history entry is written before the player opens; for example, season 1
                // episode 3 is recorded with the label "T1 E3" and the series id.
                selectedSeries -> SeriesDetailScreen(
                    selectedSeries.value!!,
                    onBack = { selectedSeries.value = null },
                    onEpisodeClick = { episode, season ->
                        // The episode enters the playback history as a channel tap records its channel.
                        val series = selectedSeries.value!!
                        val label = "T$season E${episode.number}"
                        history.recordPlayback(PlaybackHistoryItem(episode.id, MediaType.SERIES, label, series.name, series.posterUrl, episode.streamUrl, System.currentTimeMillis(), series.name, label, series.id))
                        playingEpisode.value = episode to season
                    },
                    onGenreClick = {},
                )
                // A tapped series is rebuilt from the genre item's fields, and genreType records
                // which kind of list to come back to.
                showGenres -> GenresScreen(
                    onBack = { showGenres.value = false },
                    // A genres item carries its genre name as categoryId: kept, the genres screen comes back on the genre left.
                    onMovieClick = { genreType.value = GenreType.MOVIES; genreName.value = it.categoryId; selectedMovie.value = it },
                    onSeriesClick = { genreType.value = GenreType.SERIES; genreName.value = it.categoryId; selectedSeries.value = Series(it.id, it.name, it.categoryId, it.posterUrl, it.rating, it.year) },
                    category = genreType.value as GenreType,
                    query = (genreName.value as String?).orEmpty(),
                    viewModel = koinViewModel(),
                )
                seriesCategory -> {
                    // The category id comes from the first seeded series, or is the name itself
                    // when the seed is empty.
                    val (name, seed) = seriesCategory.value!!
                    SeriesCategoryScreen(
                        MovieCategory(seed.firstOrNull()?.categoryId ?: name, name), seed,
                        onBack = { seriesCategory.value = null },
                        onSeriesClick = { selectedSeries.value = it },
                    )
                }
                showSearch -> searchScreen(
                    onBack = { showSearch.value = false },
                    onChannelClick = { onChannel(it as Channel) },
                    onMovieClick = { selectedMovie.value = it as Movie },
                    onSeriesClick = { selectedSeries.value = it as Series },
                )
                // Receives the shared UpdateController, so a check started from settings drives
                // the same dialogs composed at the end.
                showSettings -> SettingsScreen(onBack = { showSettings.value = false }, updateController = updates)
                // Signed out, the account icon leads to sign-in; signed in, to the account screen.
                showAccount -> if (signingOut.value) {
                    // Signed out, the progress steps show, then ResetFlow's signed-out branch resets the
                    // screens and wipes the local data (ClearAllData) before sign-in shows again.
                    val wipe = ResetFlow(
                        false, syncService, koinViewModel(), {}, koinInject(), providers, koinInject(), koinViewModel(),
                        koinViewModel(), movieBrowse, koinViewModel(), koinViewModel(), koinViewModel(), koinViewModel(),
                        koinViewModel(), koinViewModel(), updateScope, koinInject(), koinInject(), koinInject(),
                        remember { mutableStateOf(false) }, remember { mutableStateOf(false) }, remember { mutableStateOf(true) },
                        activity, koinInject(), koinInject(),
                    )
                    // The wipe runs to its end in an updateScope coroutine before signingOut turns
                    // false; the account overlay then moves on to its next branch.
                    SigningOutScreen(onDone = { updateScope.launch { wipe(this); signingOut.value = false } })
                } else if (syncing.value) {
                    // After sign-in the account's data is pulled before the app goes on.
                    val started = remember { System.currentTimeMillis() }
                    // started is remembered, so it marks when loading began; a source refresh
                    // older than that counts as unchecked and leads to SyncUnavailableScreen.
                    LoadingScreen(syncService, onReady = { syncing.value = false; syncUnavailable.value = !sourceChecked(syncService, started) })
                } else if (syncUnavailable.value) {
                    // The sync could not check the account's IPTV source: retry it, or sign out.
                    SyncUnavailableScreen(syncing.value, onRetry = { syncUnavailable.value = false; syncing.value = true }) {
                        // Cleared before signOut so that, after the sign-out steps, the account
                        // overlay does not come back to this screen.
                        syncUnavailable.value = false
                        signOut()
                    }
                } else if (signedIn.value && providers.getProvider() == null) {
                    // A signed-in account without an IPTV source is asked for one.
                    val reloadTabs = tabsReload()
                    // Setup closes the account overlay and then calls the reload obtained from
                    // tabsReload during composition.
                    ProviderSetupScreen(koinViewModel(), onDone = { showAccount.value = false; reloadTabs() })
                } else if (signedIn.value) {
                    AccountScreen(
                        onClose = { showAccount.value = false },
                        onLogout = signOut,
                        showLogoutDialog = false,
                    )
                } else {
                    // signedIn true lets userId appear, which starts the realtime block, and
                    // syncing true makes LoadingScreen show next.
                    AuthSection(onAuthenticated = { signedIn.value = true; syncing.value = true }, viewModel = authViewModel)
                }
                // Dismiss only clears the flag; the next open state, if any, then shows.
                licenseBlocked -> LicenseBlockScreen(license.value, koinViewModel(), onDismiss = { licenseBlocked.value = false })
            }
        }
        // The live player shrunk to a floating window over the tabs: tap restores it, close stops it.
        if (miniPlayer.value) selectedChannel.value?.let { channel ->
            player.playerState?.let {
                // Shown only with the mini player on, a channel selected and a non-null
                // playerState; the first callback restores the full player, and the second stops
                // playback.
                MiniPlayerOverlay(it, channel.name, { miniPlayer.value = false }) {
                    miniPlayer.value = false
                    clearPlayback(player, selectedChannel as MutableState<Any?>)
                }
            }
        }
        // The favourite flag is found by id in the collected list, and the toggle goes to the
        // content repository.
        peek.value.movie?.let { movie ->
            PosterPreviewOverlay(
                peek.value, movieBrowse::clearMovieDetail, favoriteMovies.value.any { it.id == movie.id },
                { favoriteRepository.toggleMovie(movie) },
            )
        }
        AppUpdateDialogs(updates)
    }
}

/** Whether the sync begun at [since] reached the account's Xtream source; a live-only list has nothing to check. */
private fun sourceChecked(sync: AccountSyncService, since: Long): Boolean {
    // With no stored provider there is nothing to check, so the sync counts as checked.
    val provider = sync.localProviderRepo.loadConfig() ?: return true
    // An M3U source counts as checked; otherwise the account refresh must be at or after since,
    // with missing info read as 0. Example: since 1000 and lastRefreshAt 1500 give true, while 900
    // or no info gives false.
    return provider.sourceType == SourceType.M3U || (sync.accountInfoRepo.getAccountInfo()?.lastRefreshAt ?: 0L) >= since
}

/** Stops the live player and closes its screen (the selected channel). */
fun clearPlayback(player: PlayerController, selected: MutableState<Any?>) {
    // Stops the player, then clears the selection, which closes both the full player and the mini
    // player, since both need a selected channel.
    player.stop()
    selected.value = null
}

/**
 * The in-projection accepts a MutableState<Boolean> as well as a MutableState<Any?>, since both
 * can hold a Boolean.
 */
fun setFlag(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setSheetVisible(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun showSheet(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setPlayerVisible(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setDrawerOpen(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setDetailsOpen(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setSearchActive(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

fun setPanelOpen(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}
