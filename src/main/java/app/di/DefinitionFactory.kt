/*
 * Supplies the Koin definition bodies: each DefinitionFactory stores an integer kind, and invoking
 * it with a scope selects one branch of a single when expression. Most branches build a new object
 * whose constructor arguments are resolved lazily through scope.get(), so every requested type
 * must already be registered in the same Koin graph when the definition runs. A few branches build
 * nothing and return an instance the scope already provides, which lets one object be exposed
 * under another binding.
 */
package app.di

import app.account.CategoryMoviesViewModel
import app.account.AuthViewModel
import app.account.ChannelsViewModel
import app.account.ChannelsViewModel2
import app.account.ContentViewModel
import app.account.GenresViewModel
import app.account.HomeViewModel
import app.account.LicenseViewModel
import app.account.MovieBrowseViewModel
import app.account.SearchViewModel
import app.auth.AuthSessionSource
import app.library.AccountRepository
import app.library.AccountSyncService
import app.library.EpgCache
import app.library.EpgRepository
import app.library.EpgScheduleStore
import app.library.HiddenChannelSync
import app.library.HiddenChannelsStore
import app.library.MovieRepository
import app.library.ProviderChain
import app.library.ProviderConfigStore
import app.library.ProviderRepository
import app.license.LicenseRepository
import app.player.PlayerViewModel
import app.remote.FilmAffinityApi
import app.remote.FilmAffinityCacheRepository
import app.remote.LicenseClient
import app.remote.TmdbService
import app.remote.XtreamApi
import app.remote.XtreamVodApi
import app.settings.AppSettings
import app.update.UpdateManager
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition bodies, one per value of [kind].
class DefinitionFactory(val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any kind outside 0..28, negative values included, falls through to the else branch and
     * yields a GenresViewModel, so a wrong index fails silently rather than throwing here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = when (kind) {
        // The explicit type argument on the middle parameter makes Koin resolve AuthSessionSource
        // itself, not whatever type the constructor parameter declares.
        0 -> AuthViewModel(
            scope.get(),
            scope.get<AuthSessionSource>(),
            scope.get(),
        )
        // This branch builds nothing and returns the LicenseRepository the scope resolves, so the
        // instance comes from that type's own registration.
        1 -> scope.get<LicenseRepository>()
        2 -> UpdateManager(scope.androidContext(), scope.get())
        3 -> HiddenChannelsStore(scope.androidContext())
        4 -> HiddenChannelSync(scope.get(), scope.get(), scope.get())
        // This branch returns the HiddenChannelSync the scope provides instead of constructing
        // one, unlike kind 4 which calls the constructor.
        5 -> scope.get<HiddenChannelSync>()
        // The named arguments tie each resolved dependency to its parameter explicitly, so
        // reordering the constructor's parameters does not swap injected objects.
        6 -> AccountSyncService(
            providers = scope.get(),
            favorites = scope.get(),
            syncedLibrary = scope.get(),
            userData = scope.get(),
            epg = scope.get(),
            searchHistory = scope.get(),
            playerSettings = scope.get(),
            hiddenChannels = scope.get(),
            channelOrder = scope.get(),
            playerState = scope.get(),
            watchedSync = scope.get(),
            serverProgress = scope.get(),
            movieProgress = scope.get(),
            seriesState = scope.get(),
            appContext = scope.androidContext(),
            epgStore = File(scope.androidContext().cacheDir, "xmltv_epg.xml"),
            accounts = scope.get(),
            accountPrefs = scope.get(),
            xtreamAuth = scope.get(),
            channels = scope.get(),
            movies = scope.get(),
            series = scope.get(),
        )
        7 -> EpgScheduleStore(scope.androidContext())
        8 -> EpgRepository(
            scope.get<EpgScheduleStore>(),
            scope.get(),
            scope.get(),
        )
        // This branch returns the scope's existing EpgRepository rather than building a second
        // one.
        9 -> scope.get<EpgRepository>()
        10 -> ChannelsViewModel2(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        11 -> ChannelsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        12 -> LicenseViewModel(scope.get())
        13 -> ProviderConfigStore(scope.androidContext())
        14 -> CategoryMoviesViewModel(
            scope.get(),
            scope.get(),
        )
        15 -> AppSettings(scope.androidContext())
        16 -> PlayerViewModel(scope.get())
        17 -> HomeViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        18 -> SearchViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        // The outer ProviderChain joins an inner ProviderChain over XtreamApi and
        // AccountRepository with an EpgCache, so a single object combines the remote API, the
        // account source and the cached EPG file.
        19 -> ProviderChain(
            ProviderChain(scope.get<XtreamApi>(), scope.get<AccountRepository>()),
            EpgCache(scope.get(), scope.get(), File(scope.androidContext().cacheDir, "xmltv_epg.xml")),
        )
        20 -> ContentViewModel(scope.get())
        21 -> TmdbService()
        22 -> FilmAffinityApi()
        23 -> FilmAffinityCacheRepository()
        24 -> ProviderRepository(
            scope.get<ProviderConfigStore>(),
            scope.get(),
            scope.get(),
        )
        25 -> LicenseClient(scope.get(), scope.get())
        26 -> XtreamVodApi()
        27 -> MovieRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        28 -> MovieBrowseViewModel(
            scope.get(),
            scope.get(),
        )
        else -> GenresViewModel(scope.get())
    }
}
