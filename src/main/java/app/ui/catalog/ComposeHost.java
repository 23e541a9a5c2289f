/*
 * Holds the arguments of one composable call so the Compose runtime can repeat that call on
 * recomposition. Each constructor fixes kind and spreads its five arguments across the generic
 * slots firstArg to fifthArg, each in its own order. invoke(composer, mask) switches on kind,
 * casts the slots back and calls the matching screen or component with that composer and a
 * recomputed changed mask. Because a constructor and its case share one slot layout, the two must
 * be edited together. Kinds 0 to 6 have their own cases, and the kind 7 layout is served by
 * default.
 */
package app.ui.catalog;

import app.account.RefreshSuccess;
import app.account.ChannelsViewModel2;
import app.account.ProgressViewModel;
import app.account.SearchViewModel2;
import app.account.WatchedContentViewModel;
import app.account.CategoryMoviesViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.iptv.IptvProviderChecker;

import ui.channels.ChannelsScreens;

import movies.MoviesScreenKt;

import app.player.PlayerScreenKt;

import ui.series.SeriesDetailComponents;
import ui.series.SeriesScreenKt;

import ui.settings.IptvSourcesScreenKt;

import model2.Episode;
import model2.EpisodeProgress;
import model2.ChannelEntry;

/**
 * Recompose callback that re-invokes one of several five-argument composables,
 * chosen by kind, with the captured arguments.
 */
public final class ComposeHost implements kotlin.jvm.functions.Function2 {
    /**
     * Set only by the constructors, which use the values 0 through 7. The switch has no case 7, so
     * that value ends in default.
     */
    public final int kind;
    /**
     * The five slots are typed Object because their meaning depends on kind. Each case casts them,
     * so a slot holding the wrong type for its kind throws ClassCastException at recomposition,
     * not at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * Changed mask captured from the original call. Every case ORs in bit 0 and passes the result
     * through updateChangedFlags before re-calling.
     */
    public final int changedFlags;

    /**
     * Kind 0 stores onPlay in firstArg and onNavigateToGenres in secondArg, the reverse of
     * parameter order. Case 0 reads secondArg, firstArg, thirdArg, fourthArg, fifthArg, which
     * restores watchedContentScreen's order.
     */
    public ComposeHost(kotlin.jvm.functions.Function0 onNavigateToGenres, kotlin.jvm.functions.Function1 onPlay, kotlin.jvm.functions.Function1 onWatched, Modifier modifier, WatchedContentViewModel vm, int changedFlags) {
        this.kind = 0;
        this.secondArg = onNavigateToGenres;
        this.firstArg = onPlay;
        this.thirdArg = onWatched;
        this.fourthArg = modifier;
        this.fifthArg = vm;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 parks modifier in fourthArg and the two view models in secondArg and thirdArg. Case 1
     * reorders them to tvTabScreen's (onPlay, modifier, categoryVm, channelsVm, providerChecker).
     */
    public ComposeHost(kotlin.jvm.functions.Function1 onPlay, Modifier modifier, CategoryMoviesViewModel categoryVm, ChannelsViewModel2 channelsVm, IptvProviderChecker providerChecker, int changedFlags) {
        this.kind = 1;
        this.firstArg = onPlay;
        this.fourthArg = modifier;
        this.secondArg = categoryVm;
        this.thirdArg = channelsVm;
        this.fifthArg = providerChecker;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 stores onPlay in firstArg and onCategorySelect in thirdArg. Case 2 passes secondArg,
     * fourthArg, fifthArg, firstArg, thirdArg to TrendingCarousel, which restores the constructor
     * order.
     */
    public ComposeHost(List categories, Set favoriteIds, Map progressMap, kotlin.jvm.functions.Function1 onPlay, kotlin.jvm.functions.Function1 onCategorySelect, int changedFlags) {
        this.kind = 2;
        this.secondArg = categories;
        this.fourthArg = favoriteIds;
        this.fifthArg = progressMap;
        this.firstArg = onPlay;
        this.thirdArg = onCategorySelect;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 keeps both Strings in firstArg and thirdArg and the two callbacks in secondArg and
     * fifthArg. CastingSurface receives the strings first, then onDismissError, then onBack, then
     * modifier.
     */
    public ComposeHost(String movie, String streamUrl, kotlin.jvm.functions.Function0 onDismissError, kotlin.jvm.functions.Function0 onBack, Modifier modifier, int changedFlags) {
        this.kind = 3;
        this.firstArg = movie;
        this.thirdArg = streamUrl;
        this.secondArg = onDismissError;
        this.fifthArg = onBack;
        this.fourthArg = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * episodes is stored and passed as a kotlin.jvm.functions.Function2, not as a list.
     */
    public ComposeHost(List seasons, kotlin.jvm.functions.Function2 episodes, ChannelEntry selectedSeason, Map resumeProgress, kotlin.jvm.functions.Function1 onSeasonSelected, int changedFlags) {
        // Kind 4 keeps onSeasonSelected, its one callback, in firstArg. Case 4 hands the slots to
        // SeasonsSection as seasons, episodes, selectedSeason, resumeProgress, onSeasonSelected.
        this.kind = 4;
        this.secondArg = seasons;
        this.thirdArg = episodes;
        this.fourthArg = selectedSeason;
        this.fifthArg = resumeProgress;
        this.firstArg = onSeasonSelected;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 6 is declared before kind 5, but declaration order has no effect because only the kind
     * value picks the case. onBack is a Function2 here and reaches SeriesScreen as one.
     */
    public ComposeHost(Modifier modifier, SearchViewModel2 viewModel, ProgressViewModel progressViewModel, kotlin.jvm.functions.Function1 onPlay, kotlin.jvm.functions.Function2 onBack, int changedFlags) {
        this.kind = 6;
        this.fourthArg = modifier;
        this.secondArg = viewModel;
        this.thirdArg = progressViewModel;
        this.firstArg = onPlay;
        this.fifthArg = onBack;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 7 has no case of its own and is reached through default. Any other unlisted kind would
     * also land there and be cast as RefreshSuccess and three Function0 values.
     */
    public ComposeHost(RefreshSuccess visibleSources, kotlin.jvm.functions.Function0 onNavigateToGenres, kotlin.jvm.functions.Function0 onNavigateToDetail, kotlin.jvm.functions.Function0 onNavigateToPlayer, Modifier modifier, int changedFlags) {
        this.kind = 7;
        this.firstArg = visibleSources;
        this.secondArg = onNavigateToGenres;
        this.thirdArg = onNavigateToDetail;
        this.fifthArg = onNavigateToPlayer;
        this.fourthArg = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 5 is the only layout whose slots follow parameter order one to one, matching
     * EpisodeRow's argument order.
     */
    public ComposeHost(Episode episode, kotlin.jvm.functions.Function0 onPlay, ChannelEntry series, EpisodeProgress progress, kotlin.jvm.functions.Function0 onRefresh, int changedFlags) {
        this.kind = 5;
        this.firstArg = episode;
        this.secondArg = onPlay;
        this.thirdArg = series;
        this.fourthArg = progress;
        this.fifthArg = onRefresh;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        // Under the Function2 contract the Composer arrives first and the runtime's mask second.
        // The second argument is only cast to Integer and never used.
        Composer composer = (Composer)firstArg;
        ((Integer)secondArg).getClass();
        switch (kind) {
            case 0: {
                // Every case derives its mask the same way, from the stored changedFlags with bit
                // 0 set and run through updateChangedFlags, never from the mask passed to invoke.
                int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WatchedContentScreenKt.watchedContentScreen((kotlin.jvm.functions.Function0)this.secondArg, (kotlin.jvm.functions.Function1)this.firstArg, (kotlin.jvm.functions.Function1)this.thirdArg, (Modifier)this.fourthArg, (WatchedContentViewModel)this.fifthArg, (Composer)composer, (int)modifier);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ChannelsScreens.tvTabScreen((kotlin.jvm.functions.Function1)this.firstArg, (Modifier)this.fourthArg, (CategoryMoviesViewModel)this.secondArg, (ChannelsViewModel2)this.thirdArg, (IptvProviderChecker)this.fifthArg, (Composer)composer, (int)modifier);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MoviesScreenKt.TrendingCarousel((List)this.secondArg, (Set)this.fourthArg, (Map)this.fifthArg, (kotlin.jvm.functions.Function1)this.firstArg, (kotlin.jvm.functions.Function1)this.thirdArg, (Composer)composer, (int)modifier);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PlayerScreenKt.CastingSurface((String)this.firstArg, (String)this.thirdArg, (kotlin.jvm.functions.Function0)this.secondArg, (kotlin.jvm.functions.Function0)this.fifthArg, (Modifier)this.fourthArg, (Composer)composer, (int)modifier);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SeriesDetailComponents.SeasonsSection((List)this.secondArg, (kotlin.jvm.functions.Function2)this.thirdArg, (ChannelEntry)this.fourthArg, (Map)this.fifthArg, (kotlin.jvm.functions.Function1)this.firstArg, (Composer)composer, (int)modifier);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SeriesDetailComponents.EpisodeRow((Episode)this.firstArg, (kotlin.jvm.functions.Function0)this.secondArg, (ChannelEntry)this.thirdArg, (EpisodeProgress)this.fourthArg, (kotlin.jvm.functions.Function0)this.fifthArg, (Composer)composer, (int)modifier);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SeriesScreenKt.SeriesScreen((Modifier)this.fourthArg, (SearchViewModel2)this.secondArg, (ProgressViewModel)this.thirdArg, (kotlin.jvm.functions.Function1)this.firstArg, (kotlin.jvm.functions.Function2)this.fifthArg, (Composer)composer, (int)modifier);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                IptvSourcesScreenKt.iptvSourcesContent((RefreshSuccess)this.firstArg, (kotlin.jvm.functions.Function0)this.secondArg, (kotlin.jvm.functions.Function0)this.thirdArg, (kotlin.jvm.functions.Function0)this.fifthArg, (Modifier)this.fourthArg, (Composer)composer, (int)modifier);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
