package app.di

import app.account.AccountViewModel
import app.account.AuthViewModel
import app.account.CategoryMoviesViewModel
import app.account.ChannelsViewModel
import app.account.ChannelsViewModel2
import app.account.ContentViewModel
import app.account.GenresViewModel
import app.account.HomeViewModel
import app.account.LicenseViewModel
import app.account.LoginViewModel
import app.account.MovieBrowseViewModel
import app.account.MovieDetailViewModel
import app.account.MoviesViewModel
import app.account.PageViewModel
import app.account.ProgressViewModel
import app.account.RepositoryViewModel
import app.account.SearchViewModel
import app.account.SearchViewModel2
import app.account.SeriesDetailViewModel
import app.account.WatchedContentViewModel
import app.auth.AuthRepository
import app.auth.AuthSessionSource
import app.auth.SessionRefresher
import app.auth.SessionStore
import app.http.HttpClient
import app.iptv.CachingDnsResolver
import app.iptv.IptvBaseUrlProvider
import app.iptv.IptvProviderChecker
import app.library.AccountPrefsStore
import app.library.AccountRepository
import app.library.AccountSyncService
import app.library.CatalogRepository
import app.library.CategoryRepository
import app.library.ChannelFavoritesRepository
import app.library.ChannelOrderRepository
import app.library.ChannelOrderRepository2
import app.library.ChannelOrderStore
import app.library.ChannelRepository
import app.library.ContentRepository
import app.library.EpgLocalSource
import app.library.EpgRepository
import app.library.EpgScheduleStore
import app.library.EpisodeProgressRepository
import app.library.EpisodeProgressStore
import app.library.FavoriteSeriesStore
import app.library.FavoritesRepository
import app.library.FavoritesRepository2
import app.library.FavoritesStore
import app.library.HiddenCategoriesRepository
import app.library.HiddenCategoriesStore
import app.library.HiddenChannelsRepository
import app.library.HiddenChannelsStore
import app.library.IptvSettingsStore
import app.library.ItemState
import app.library.LocalLibraryStore
import app.library.M3uChannelRepository
import app.library.MovieProgressRepository
import app.library.MovieProgressStore
import app.library.MovieProgressStore2
import app.library.MovieRepository
import app.library.PlaybackHistoryStore
import app.library.PlayerSettingsRepository
import app.library.ProviderConfigStore
import app.library.ProviderRepository
import app.library.SearchHistoryRepository
import app.library.SearchHistoryRepository2
import app.library.SearchHistoryRepository3
import app.library.SeriesCompletionRepository
import app.library.SeriesRepository
import app.library.SeriesRepository2
import app.library.SeriesRepository3
import app.library.SettingsSync
import app.library.SourceRouter
import app.library.SubtitleSettings
import app.library.SyncedLibraryRepository
import app.library.UserDataRepository
import app.library.WatchProgressRepository
import app.library.WatchProgressRepository2
import app.library.WatchProgressStore
import app.library.WatchedSyncRepository
import app.license.LicenseCache
import app.license.LicenseRepository
import app.player.PlayerViewModel
import app.remote.FilmAffinityApi
import app.remote.FilmAffinityCacheRepository
import app.remote.LicenseClient
import app.remote.ManifestFetcher
import app.remote.RealtimeSubscriber
import app.remote.SessionTokenFetcher
import app.remote.SupabaseAuthService
import app.remote.SupabasePreferencesClient
import app.remote.TmdbService
import app.remote.XtreamApi
import app.remote.XtreamAuthClient
import app.remote.XtreamSeriesApi
import app.remote.XtreamVodApi
import app.settings.AppSettings
import app.update.UpdateManager
import org.koin.dsl.module

// Single module with every singleton and view-model factory of the app.
val appModule = module {

    // The stored session is read once, when this singleton is first requested, so a session saved
    // later does not change initialToken. SessionStore is declared below; Koin resolves
    // definitions on first use, so their order in the module does not matter.
    single {
        SupabaseAuthService(
            onSessionExpired = {
            },
            initialToken = get<SessionStore>().readSession()?.accessToken,
        )
    }
    single { SessionStore() }
    single {
        AuthSessionSource(
            authService = get(),
            repo = get(),
            sessionStore = get(),
            supabasePreferences = get(),
            userDataRepo = get(),
        )
    }
    single {
        SessionRefresher(
            authService = get(),
            authRepo = get(),
        )
    }
    // The explicit type argument binds this definition to AuthRepository, which is what
    // getOrNull<AuthRepository>() in SessionTokenFetcher looks up.
    single<AuthRepository> {
        AuthRepository(
            client = get(),
            sessionStore = get(),
        )
    }

    // factory builds a new view model on every request, so screens never share its state.
    // Repositories below are single and are shared by all of them.
    factory {
        AuthViewModel(
            repo = get(),
        )
    }

    factory {
        LicenseViewModel(
            repo = get(),
        )
    }

    single {
        LicenseClient(
            http = get(),
        )
    }
    single { LicenseCache() }
    single {
        LicenseRepository(
            client       = get(),
            cache        = get<LicenseCache>(),
        )
    }

    // getOrNull lets the fetcher be created even when SupabaseAuthService cannot be resolved.
    single {
        ManifestFetcher(
            supabase = getOrNull<SupabaseAuthService>(),
        )
    }

    single {
        UpdateManager()
    }

    single { ProviderConfigStore() }
    single<ProviderRepository> { ProviderRepository(get(), get()) }

    single<AccountRepository> { AccountRepository(httpClient = get()) }
    single<AccountPrefsStore> { AccountPrefsStore() }

    single {
        XtreamAuthClient(
            http = get(),
        )
    }

    // The lambda defers the AuthRepository lookup until the fetcher calls it. Nothing is resolved
    // when SessionTokenFetcher is built, and the lambda yields null if no AuthRepository can be
    // resolved.
    single {
        SessionTokenFetcher(
            authRepositoryProvider = { getOrNull<AuthRepository>() },
        )
    }

    factory {
        LoginViewModel(
            providerRepo = get(),
            authClient = get(),
        )
    }

    factory {
        AccountViewModel(
            authSource = get(),
            providerStore = get(),
            licenseRepo = get(),
            accountRepo = get(),
        )
    }

    single {
        XtreamApi(
            store = get(),
            httpClient = getOrNull(),
        )
    }

    // Every getOrNull dependency is optional: if Koin cannot resolve it, null is passed and the
    // repository is still built. Only api is required.
    single {
        XtreamLiveRepository(
            api = get(),
            store = getOrNull(),
            tmdb = getOrNull(),
            supabase = getOrNull<SupabaseAuthService>(),
            progressStore = getOrNull(),
            accountCatalog = getOrNull(),
            manifestFetcher = getOrNull(),
        )
    }

    single {
        M3uChannelRepository(
            http         = get(),
            tmdb         = getOrNull(),
            supabase     = getOrNull<SupabaseAuthService>(),
        )
    }

    // favStore may be null. xtream and m3u must resolve, or building the router fails.
    single {
        SourceRouter(
            xtream   = get(),
            m3u      = get(),
            favStore = getOrNull<FavoritesStore>(),
        )
    }

    single {
        ChannelRepository(
            router        = get(),
        )
    }

    single { CategoryRepository(router = get()) }

    single {
        FavoritesStore(
            context       = null,
            configStore   = get(),
        )
    }

    single { FavoritesRepository(store = get()) }

    single { HiddenCategoriesStore(context = null, configStore = get()) }

    single<SupabasePreferencesClient> {
        SupabasePreferencesClient(http = get())
    }

    // Passes the token property of the one SupabaseAuthService singleton, so this subscriber and
    // ChannelFavoritesRepository observe the same token source.
    single<RealtimeSubscriber> {
        RealtimeSubscriber(
            http          = get(),
            config        = get(),
            prefsSync     = get(),
            authTokenFlow = get<SupabaseAuthService>().token,
        )
    }

    single {
        ChannelFavoritesRepository(
            prefs         = get<SupabasePreferencesClient>(),
            authTokenFlow = get<SupabaseAuthService>().token,
        )
    }

    // WatchedSyncRepository is declared further down as a single, so this normally receives that
    // shared instance rather than null.
    single {
        SyncedLibraryRepository(
            remote        = getOrNull<WatchedSyncRepository>(),
        )
    }

    single<UserDataRepository> {
        UserDataRepository(get())
    }

    single { IptvSettingsStore(context = null) }

    single { HiddenCategoriesRepository(store = get()) }

    single { HiddenChannelsStore(context = null, configStore = get()) }
    single {
        HiddenChannelsRepository(
            store   = get(),
            hiddenCategoriesStore = get(),
            categoryRepo          = get(),
            channelRepo           = get(),
        )
    }
    // The token is fetched from SupabaseAuthService on every call instead of being captured once,
    // so a refreshed token is picked up.
    single {
        AccountSyncService(
            httpClient           = get(),
            accountRepo          = getOrNull(),
            authTokenProvider    = { get<SupabaseAuthService>().getToken() },
            watchedSyncRepository= getOrNull(),
            settingsSync         = getOrNull(),
        )
    }
    single { EpgScheduleStore(context = null) }
    single {
        EpgRepository(
            channelRepository = get(),
            scheduleStore     = get(),
        )
    }
    single {
        EpgLocalSource(
            remote              = get(),
            scheduleStore       = get(),
            channelFavoritesRepo= get(),
            savedStateHandle    = null,
        )
    }
    single {
        ChannelOrderStore(
            context             = null,
            configStore         = get(),
            channelFavoritesRepo= get(),
        )
    }
    // Each call reads the current favoriteIds value, so the order repository sees favorites added
    // after it was created, not a snapshot taken at construction.
    single {
        ChannelOrderRepository(
            store             = get(),
            knownFavoriteIds  = { get<FavoritesRepository>().favoriteIds.value },
        )
    }

    single { CatalogRepository(get()) }
    single { ContentRepository(get()) }
    single { MovieRepository(get()) }
    single { SeriesRepository2(get()) }
    single { SeriesRepository3(get()) }
    single { FavoriteSeriesStore() }
    single { FavoritesRepository2(get()) }
    single { LocalLibraryStore() }
    single { MovieProgressStore() }
    single { MovieProgressStore2() }
    single { MovieProgressRepository(get()) }
    single { EpisodeProgressStore() }
    single { EpisodeProgressRepository(get()) }
    single { WatchProgressStore() }
    single { WatchProgressRepository2(get()) }
    single { WatchedSyncRepository(get()) }
    single { SeriesCompletionRepository(get()) }
    single { PlaybackHistoryStore() }
    single { SearchHistoryRepository(get()) }
    single { SearchHistoryRepository2(get()) }
    single { SearchHistoryRepository3(get()) }
    single { PlayerSettingsRepository(get()) }
    single { SubtitleSettings() }
    single { SettingsSync(get()) }

    factory { HomeViewModel(get()) }
    factory { ChannelsViewModel(get()) }
    factory { ChannelsViewModel2(get()) }
    single { AppSettings() }
    factory { PlayerViewModel(get()) }
    factory { CategoryMoviesViewModel(get()) }
    factory { GenresViewModel(get()) }
    single { ChannelOrderRepository2(get()) }
    factory { ContentViewModel(get()) }
    single { FilmAffinityApi(get()) }
    single { FilmAffinityCacheRepository(get()) }
    single { TmdbService(get()) }
    single { XtreamVodApi(get()) }
    single { ItemState() }
    factory { MovieBrowseViewModel(get()) }
    factory { SearchViewModel(get()) }
    factory { SearchViewModel2(get()) }
    factory {
        MoviesViewModel(
            repository        = get(),
            favoritesRepo     = get(),
            catalogRepo       = get(),
            licenseRepo       = get(),
            providerRepo      = get(),
            userDataRepo      = get(),
        )
    }
    single { XtreamSeriesApi(get()) }
    // hiddenCategoriesStore and favoritesStore are optional here, unlike HiddenChannelsRepository
    // and FavoritesRepository, which require their stores.
    single {
        SeriesRepository(
            api                   = get(),
            context               = null,
            hiddenCategoriesStore = getOrNull(),
            favoritesStore     = getOrNull(),
        )
    }
    factory { MovieDetailViewModel(tmdb = get()) }
    // supabasePrefs is optional. The other three dependencies must resolve, or creating the view
    // model fails.
    factory {
        SeriesDetailViewModel(
            repo          = get(),
            watchProgress = get(),
            completedStore= get(),
            supabasePrefs = getOrNull(),
        )
    }
    // Requires a CoroutineScope to be resolvable through Koin. The same applies to
    // ProgressViewModel and RepositoryViewModel below.
    factory {
        PageViewModel(
            repository = get(),
            coroutineScope = get(),
        )
    }
    // accountRepo and progressStore are optional. httpClient must resolve.
    single {
        WatchProgressRepository(
            httpClient   = get(),
            accountRepo  = getOrNull(),
            progressStore = getOrNull(),
        )
    }
    factory {
        ProgressViewModel(
            repository = get(),
            coroutineScope = get(),
        )
    }
    factory {
        RepositoryViewModel(
            repository = get(),
            coroutineScope = get(),
        )
    }
    factory {
        WatchedContentViewModel(
            syncedRepo = get(),
        )
    }
    single { IptvBaseUrlProvider(get()) }
    single { CachingDnsResolver() }
    // One HttpClient instance is shared by every definition above that asks for http or
    // httpClient, built from the single instance passed to its constructor.
    single { HttpClient(get()) }
    single { IptvProviderChecker(get()) }
}
