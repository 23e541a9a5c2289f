/*
 * A no-argument callback that launches a ResetAppState coroutine on the stored CoroutineScope. It
 * hands ResetAppState every other field: the navigator callback, both repositories, the view
 * models, the player controller, the source router and the six MutableState values. invoke only
 * starts the coroutine and returns Unit at once, so the reset runs later on the scope. The
 * coroutine is a child of that scope and follows its cancellation.
 */
package app.media;

import androidx.compose.runtime.MutableState;

import app.account.AccountViewModel;
import app.account.CategoryMoviesViewModel;
import app.account.ChannelsViewModel;
import app.account.ChannelsViewModel2;
import app.account.HomeViewModel;
import app.account.MovieBrowseViewModel;
import app.account.MovieDetailViewModel;
import app.account.PageViewModel;
import app.account.ProgressViewModel;
import app.account.SearchViewModel2;
import app.library.AccountRepository;
import app.library.ProviderRepository;
import app.library.SourceRouter;
import app.player.PlayerController;

public final class LaunchContentAction implements kotlin.jvm.functions.Function0 {
    public final AccountRepository repository;
    public final kotlin.jvm.functions.Function1 navigator;
    public final HomeViewModel catalog;
    public final PlayerController host;
    public final MutableState stateQ;
    public final ProgressViewModel recorder;
    public final SearchViewModel2 bridge;
    public final MovieDetailViewModel repo;
    public final SourceRouter catalogSource;
    public final ChannelsViewModel cache;
    public final ProviderRepository viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PageViewModel tracker;
    public final CategoryMoviesViewModel session;
    public final MovieBrowseViewModel controller;
    public final ChannelsViewModel2 player;
    public final MutableState flagV;
    public final AccountViewModel viewModelStore;
    public final MutableState flagW;
    public final MutableState flagX;
    public final MutableState flagY;
    public final MutableState flagZ;

    /**
     * Parameter names differ from the fields they fill: mainViewModel goes to repository,
     * accountRepository to viewModel and accountViewModel to viewModelStore, so match arguments by
     * type when changing a call.
     */
    public LaunchContentAction(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.jvm.functions.Function1 valueCallback, AccountRepository mainViewModel, ProviderRepository accountRepository, AccountViewModel accountViewModel, HomeViewModel homeViewModel, ChannelsViewModel channelsViewModel, ProgressViewModel progressViewModel, PlayerController playerController, SourceRouter sourceRouter, ChannelsViewModel2 channelsViewModel2, CategoryMoviesViewModel categoryMoviesViewModel, MutableState stateQ, MovieBrowseViewModel movieBrowseViewModel, SearchViewModel2 searchViewModel, MovieDetailViewModel movieDetailViewModel, PageViewModel pageViewModel, MutableState flagV, MutableState flagW, MutableState flagX, MutableState flagY, MutableState flagZ) {
        this.scope = coroutineScope;
        this.navigator = valueCallback;
        this.repository = mainViewModel;
        this.viewModel = accountRepository;
        this.viewModelStore = accountViewModel;
        this.catalog = homeViewModel;
        this.cache = channelsViewModel;
        this.recorder = progressViewModel;
        this.host = playerController;
        this.catalogSource = sourceRouter;
        this.player = channelsViewModel2;
        this.session = categoryMoviesViewModel;
        this.stateQ = stateQ;
        this.controller = movieBrowseViewModel;
        this.bridge = searchViewModel;
        this.repo = movieDetailViewModel;
        this.tracker = pageViewModel;
        this.flagV = flagV;
        this.flagW = flagW;
        this.flagX = flagX;
        this.flagY = flagY;
        this.flagZ = flagZ;
    }

    @Override
    public final Object invoke() {
        // The arguments are passed positionally and must match the order of ResetAppState's
        // constructor. The scope is not among them, because launch supplies it to the block as its
        // receiver.
        ResetAppState resetAppState = new ResetAppState(this.navigator, this.repository, this.viewModel, this.viewModelStore, this.catalog, this.cache, this.recorder, this.host, this.catalogSource, this.player, this.session, this.stateQ, this.controller, this.bridge, this.repo, this.tracker, this.flagV, this.flagW, this.flagX, this.flagY, this.flagZ, null);
        // EmptyCoroutineContext adds nothing, so the coroutine runs on the dispatcher already in
        // the scope's context. CoroutineStart.DEFAULT schedules it immediately rather than waiting
        // for an explicit start.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, resetAppState);
        // The method returns before the reset finishes; code that must run afterwards has to
        // observe the state the coroutine changes.
        return kotlin.Unit.INSTANCE;
    }
}
