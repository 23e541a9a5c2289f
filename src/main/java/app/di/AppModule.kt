/*
 * Declares the app's Koin dependency graph in one module. It wires sessions and auth, licensing,
 * updates, provider accounts, channels, EPG, library state, progress, search and settings, then
 * the view models that use them. Each `single` is built once on first request and shared by every
 * consumer, while each `factory` builds a new instance per request. Koin resolves `get()` by the
 * declared type of the constructor parameter when a definition is requested, so the order of
 * definitions in this block does not matter. `bind` and `binds` make an interface hand out the
 * same instance as its implementing class.
 */
package app.di

import app.account.AccountViewModel
import app.account.AuthViewModel
import app.account.CategoryMoviesViewModel
import app.account.ChannelsViewModel
import app.account.ChannelsViewModel2
// import app.account.ContentViewModel
import app.account.HomeViewModel
import app.account.LicenseViewModel
import app.account.LoginViewModel
import app.account.GenresViewModel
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
import app.library.HiddenCategoriesRepository
import app.library.HiddenCategoriesStore
import app.library.HiddenChannelsRepository
import app.library.HiddenChannelsStore
import app.library.ItemState
import app.library.LocalLibraryStore
import app.library.M3uChannelRepository
import app.library.MovieProgressRepository
import app.library.MovieRepository
import app.library.MovieProgressStore
import app.library.MovieProgressStore2
// import app.library.MovieRepository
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
import app.library.SourceRouter
import app.library.EpgCache
import app.library.EpgSource
import app.library.ProviderChain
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
import android.os.Build
import android.provider.Settings
import app.library.HiddenChannelSync
import app.library.LocalChannelStore
import app.library.XtreamLiveRepository
import app.license.LicenseDeviceInfo
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.core.module.Module
import org.koin.dsl.module

// Single module with every singleton and view-model factory of the app.
// A definition shown as a comment joins when its class builds (the note names the class).
val appModule = module {

    // Callers hand the access token to each call; the stored session lives in SessionStore.
    single { SupabaseAuthService() }
    single { SessionStore(androidContext()) }
    // A single instance, so `SessionRefresher` and `AuthViewModel` receive the same
    // `AuthSessionSource` object.
    single { AuthSessionSource() }
    single {
        // `getOrNull` returns the singleton from the line above, or null if that definition is
        // removed, so the `listener` parameter has to be nullable.
        SessionRefresher(
            sessionStore = get(),
            authService = get(),
            listener = getOrNull<AuthSessionSource>(),
        )
    }
    single<AuthRepository> {
        AuthRepository(
            authService = get(),
            sessionStore = get(),
        )
    }

    factory {
        // Asking for `LicenseRepository` here means the first `AuthViewModel` also builds the
        // license chain: `LicenseRepository`, `LicenseCache` and `LicenseClient`, which in turn
        // needs the session objects.
        AuthViewModel(
            get(),
            getOrNull<AuthSessionSource>(),
            getOrNull<LicenseRepository>(),
        )
    }

    factory {
        LicenseViewModel(
            get(),
        )
    }

    single {
        LicenseClient(
            sessionStore = get(),
            sessionRefresher = get(),
        )
    }
    single { LicenseCache(androidContext()) }
    // The device id and model are read once, because this is a single. When `Settings.Secure`
    // returns null for `android_id`, every such device reports the same fallback
    // `"unknown-mobile"`.
    single {
        LicenseRepository(
            get(),
            get<LicenseCache>(),
            get(),
            LicenseDeviceInfo(
                Settings.Secure.getString(androidContext().contentResolver, "android_id") ?: "unknown-mobile",
                Build.MODEL,
            ),
        )
    }

    single {
        ManifestFetcher()
    }

    single {
        // Koin fills the second argument by the type of `UpdateManager`'s second constructor
        // parameter.
        UpdateManager(androidContext(), get())
    }

    // The store is also the AccountRepository its users ask for.
    single { ProviderConfigStore(androidContext()) } bind AccountRepository::class
    // The three positional `get()` calls follow `ProviderRepository`'s parameter order, and each
    // is matched by type.
    single { ProviderRepository(get(), get(), get()) }

    single { AccountPrefsStore(androidContext()) }

    single {
        XtreamAuthClient()
    }

    single {
        SessionTokenFetcher()
    }

    factory {
        // Each arguments are positional, so a change to the `LoginViewModel` constructor's
        // parameter types must still find a definition here for each type.
        LoginViewModel(get(), get(), get(), get())
    }

    factory {
        AccountViewModel(get(), get(), get(), get(), get(), get())
    }

    single {
        XtreamApi()
    }

    single {
        // Named arguments keep this call correct even if the constructor's parameters are
        // reordered.
        XtreamLiveRepository(
            api = get(),
            providerRepository = get(),
        )
    }

    single {
        M3uChannelRepository(get(), get(), get())
    }

    // The router answers ChannelRepository and CategoryRepository with the source the provider
    // names (Xtream or M3U).
    single {
        // The names `xtream` and `m3u` must match `SourceRouter`'s parameters. Asking for either
        // bound interface returns this same router instance.
        SourceRouter(
            xtream   = get(),
            m3u      = get(),
            providerRepository = get(),
        )
    } binds arrayOf(ChannelRepository::class, CategoryRepository::class)

    // Short EPG from the provider first, the XMLTV guide (cached in the same file AccountSyncService
    // clears) when it has none.
    single<EpgSource> {
        // The definition is registered only as `EpgSource`, so asking for `ProviderChain` by its
        // class finds nothing. The explicit type arguments fix which objects the inner chain
        // receives. The cache path is written as a literal both here and in the
        // `AccountSyncService` definition, so renaming the file in only one place would leave the
        // two using different files.
        ProviderChain(
            ProviderChain(get<XtreamApi>(), get<ProviderRepository>()),
            EpgCache(get(), get(), File(androidContext().cacheDir, "xmltv_epg.xml")),
        )
    }

    single { FavoritesRepository(androidContext()) }

    single { HiddenCategoriesStore(androidContext()) }

    single<SupabasePreferencesClient> {
        SupabasePreferencesClient()
    }

    single<RealtimeSubscriber> {
        RealtimeSubscriber(get())
    }

    single { LocalChannelStore(androidContext()) }
    single {
        // Requests for `FavoritesRepository2` return this same `ChannelFavoritesRepository`
        // instance, so both types share its state.
        ChannelFavoritesRepository(get(), get(), get())
    } bind FavoritesRepository2::class

    single {
        // Asking for `ContentRepository` yields this `SyncedLibraryRepository` singleton.
        SyncedLibraryRepository(get(), get(), get())
    } bind ContentRepository::class

    single {
        // Asking for `HiddenCategoriesRepository` yields this `UserDataRepository` singleton,
        // which is separate from the `HiddenCategoriesStore` defined above.
        UserDataRepository(get(), get(), get())
    } bind HiddenCategoriesRepository::class

    single { HiddenChannelsStore(androidContext()) }
    single {
        // Asking for `HiddenChannelsRepository` yields this `HiddenChannelSync` singleton.
        HiddenChannelSync(get(), get(), get())
    } bind HiddenChannelsRepository::class
    // The XMLTV cache file is the same one EpgCache reads and writes.
    single {
        // There are 22 positional arguments. The context is the 15th and the cache file is the
        // 16th, so any change to this constructor's parameter order must move those two with it.
        AccountSyncService(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), androidContext(), File(androidContext().cacheDir, "xmltv_epg.xml"), get(), get(),
            get(), get(), get(), get(),
        )
    }
    single { EpgScheduleStore(androidContext()) }
    single {
        // Readers of `EpgLocalSource` get this `EpgRepository`, and the `EpgScheduleStore`
        // singleton above is available to it.
        EpgRepository(get(), get(), get())
    } bind EpgLocalSource::class
    single { ChannelOrderStore(androidContext()) }
    single {
        // Asking for `ChannelOrderRepository` returns this `ChannelOrderRepository2` instance.
        ChannelOrderRepository2(get(), get(), get())
    } bind ChannelOrderRepository::class

    single { MovieRepository(get(), get(), get(), get(), get()) }
    single { SeriesCompletionRepository(androidContext()) }
    // Asking for `FavoriteSeriesStore` returns this `SeriesRepository2` instance.
    single { SeriesRepository2(get(), get(), get()) } bind FavoriteSeriesStore::class
    single { SeriesRepository3(get(), get(), get(), get(), get()) }
    single { LocalLibraryStore(androidContext()) }
    single { MovieProgressStore(androidContext()) }
    // `MovieProgressStore2` requests share this repository instance, not the `MovieProgressStore`
    // defined above.
    single { MovieProgressRepository(get(), get(), get()) } bind MovieProgressStore2::class
    single { EpisodeProgressStore(androidContext()) }
    // Asking for `SeriesRepository` resolves to this `EpisodeProgressRepository`.
    single { EpisodeProgressRepository(get(), get(), get()) } bind SeriesRepository::class
    single { WatchProgressStore(androidContext()) }
    // Asking for `WatchProgressRepository` returns this `WatchProgressRepository2` singleton.
    single { WatchProgressRepository2(get(), get(), get()) } bind WatchProgressRepository::class
    single {
        // The explicit `LocalLibraryStore` type pins the first argument. `ItemState` requests get
        // this same instance.
        WatchedSyncRepository(get<LocalLibraryStore>(), get(), get(), get(), get())
    } bind ItemState::class
    single { PlaybackHistoryStore(androidContext()) }
    single { SearchHistoryRepository2(androidContext()) }
    // Asking for `SearchHistoryRepository` returns this instance. `SearchHistoryRepository2` above
    // stays a separate singleton that is reachable by its own class.
    single { SearchHistoryRepository3(get(), get(), get()) } bind SearchHistoryRepository::class
    single { PlayerSettingsRepository(get(), get(), get()) }
    single { SubtitleSettings(androidContext()) }

    // View models are factories, so two screens asking for the same view model never share its
    // state.
    factory { HomeViewModel(get(), get(), get(), get()) }
    factory { ChannelsViewModel(get(), get(), get(), get(), get(), get()) }
    factory { ChannelsViewModel2(get(), get(), get(), get(), get()) }
    // A single among factories. Its position in the block has no effect on when it is built.
    single { AppSettings(androidContext()) }
    factory { PlayerViewModel(get()) }
    factory { CategoryMoviesViewModel(get(), get()) }
    factory { GenresViewModel(get()) }
    // joins when ContentViewModel builds
    // factory { ContentViewModel(get()) }
    single { FilmAffinityApi() }
    // Built without arguments, so each of these API and cache singletons depends on nothing from
    // the graph.
    single { FilmAffinityCacheRepository() }
    single { TmdbService() }
    single { XtreamVodApi() }
    factory { MovieBrowseViewModel(get(), get()) }
    // joins when SearchViewModel builds
    factory { SearchViewModel(get(), get(), get(), get()) }
    factory { SearchViewModel2(get(), get()) }
    factory {
        MoviesViewModel(get())
    }
    single { XtreamSeriesApi() }
    factory { MovieDetailViewModel(get()) }
    factory { SeriesDetailViewModel(get()) }
    factory { PageViewModel(get()) }
    factory { ProgressViewModel(get(), get()) }
    factory {
        RepositoryViewModel(get())
    }
    factory {
        WatchedContentViewModel(get(), get(), get())
    }
    // This single is shared by every definition that resolves `IptvBaseUrlProvider`.
    single { IptvBaseUrlProvider() }
    single { CachingDnsResolver() }
    // One OkHttpClient is shared by every definition above that asks for one.
    single { HttpClient(get<CachingDnsResolver>()) }
    // Like the others, this single is built only on its first request, which also builds whichever
    // of its three dependencies do not exist yet.
    single { IptvProviderChecker(get(), get(), get()) }
}

/** The app's modules, as Koin's start loads them, and the same definitions added to [module]. */
object AppModule {
    /**
     * The getter builds a new list on each read, but that list always holds the same `appModule`
     * instance.
     */
    val modules: List<Module> get() = listOf(appModule)

    /**
     * Adds `appModule` to the given module's includes, so loading that module also loads these
     * definitions.
     */
    fun registerDefinitions(module: Module) = module.includes(appModule)
}
