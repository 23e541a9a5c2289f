/*
 * A no-argument callback that prepares the main screen for the current provider. It clears the
 * loading flag, records whether the provider is an M3U source, and if so selects the TV tab. It
 * then passes the player controller, source router, channel and category view models and the error
 * state to MediaStateUtils.loadPlayer. The movie, search, detail and page view models go to
 * loadCatalogs with four flags. Finally it asks the AccountViewModel to load account status and
 * launches a ChannelsContent coroutine with the sync service and that view model on the stored
 * scope.
 */
package app.media;

import androidx.compose.runtime.MutableState;

import app.account.AccountViewModel;
import app.account.CategoryMoviesViewModel;
import app.account.ChannelsViewModel2;
import app.account.MovieBrowseViewModel;
import app.account.MovieDetailViewModel;
import app.account.PageViewModel;
import app.account.SearchViewModel2;
import app.library.AccountRepository;
import app.library.AccountSyncService;
import app.library.SourceRouter;
import app.player.PlayerController;
import app.ui.tabs.MainTab;
import model2.ProviderConfig;
import model2.SourceType;

public final class LoadScreenAction implements kotlin.jvm.functions.Function0 {
    public final MutableState errorState;
    public final PlayerController host;
    public final MutableState loadingFlag;
    public final AccountRepository repository;
    public final AccountSyncService navigator;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PageViewModel tracker;
    public final SearchViewModel2 bridge;
    public final MovieBrowseViewModel controller;
    public final MovieDetailViewModel cache;
    public final ChannelsViewModel2 player;
    public final CategoryMoviesViewModel session;
    public final SourceRouter catalog;
    public final MutableState flagV;
    public final MutableState flagW;
    public final MutableState flagT;
    public final MutableState flagU;
    public final AccountViewModel viewModel;
    public final MutableState tabState;
    public final MutableState tvFlag;

    /**
     * Parameter names do not match the fields: mainViewModel fills repository, channelsViewModel
     * fills player and accountSyncService fills navigator. The four flag states reach loadCatalogs
     * in T, U, V, W order.
     */
    public LoadScreenAction(AccountRepository mainViewModel, AccountViewModel accountViewModel, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState loadingFlag, MutableState tvFlag, MutableState tabState, PlayerController playerController, SourceRouter sourceRouter, ChannelsViewModel2 channelsViewModel, CategoryMoviesViewModel categoryMoviesViewModel, MutableState errorState, MovieBrowseViewModel movieBrowseViewModel, SearchViewModel2 searchViewModel, MovieDetailViewModel movieDetailViewModel, PageViewModel pageViewModel, MutableState flagT, MutableState flagU, MutableState flagV, MutableState flagW, AccountSyncService accountSyncService) {
        this.repository = mainViewModel;
        this.viewModel = accountViewModel;
        this.scope = coroutineScope;
        this.loadingFlag = loadingFlag;
        this.tvFlag = tvFlag;
        this.tabState = tabState;
        this.host = playerController;
        this.catalog = sourceRouter;
        this.player = channelsViewModel;
        this.session = categoryMoviesViewModel;
        this.errorState = errorState;
        this.controller = movieBrowseViewModel;
        this.bridge = searchViewModel;
        this.cache = movieDetailViewModel;
        this.tracker = pageViewModel;
        this.flagT = flagT;
        this.flagU = flagU;
        this.flagV = flagV;
        this.flagW = flagW;
        this.navigator = accountSyncService;
    }

    @Override
    public final Object invoke() {
        boolean isM3u;
        SourceType sourceType;
        ProviderConfig provider = this.repository.getCurrentProvider();
        // The loading flag is cleared before any loading call, so it is already false while
        // loadPlayer and loadCatalogs run.
        this.loadingFlag.setValue(Boolean.FALSE);
        // With no current provider the source type stays null, which is not equal to M3U, so the
        // TV flag becomes false.
        if (provider != null) {
            sourceType = provider.sourceType;
        } else {
            sourceType = null;
        }
        if (sourceType == SourceType.M3U) {
            isM3u = true;
        } else {
            isM3u = false;
        }
        this.tvFlag.setValue(Boolean.valueOf(isM3u));
        // M3U sources open on the TV tab
        if (((Boolean) this.tvFlag.getValue()).booleanValue()) {
            this.tabState.setValue(MainTab.TV);
        }
        MediaStateUtils.loadPlayer(this.host, this.catalog, this.player, this.session, this.errorState);
        MediaStateUtils.loadCatalogs(this.controller, this.bridge, this.cache, this.tracker, this.flagT, this.flagU, this.flagV, this.flagW);
        AccountViewModel accountViewModel = this.viewModel;
        accountViewModel.loadAccountStatus();
        // The coroutine starts only after loadAccountStatus returns and runs on the scope's own
        // dispatcher; invoke does not wait for it to finish.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ChannelsContent(this.navigator, accountViewModel, null));
        return kotlin.Unit.INSTANCE;
    }
}
