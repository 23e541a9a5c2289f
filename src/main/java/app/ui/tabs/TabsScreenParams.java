/*
 * Restart lambda for MainTabsContainerScreen. It stores the twenty leading arguments of the
 * original call, plus isLoading, title and three changed masks. invoke passes them back in the
 * same order with the current composer. Only the first mask gets 1 ORed in before
 * updateChangedFlags; the other two go through it as saved.
 */
package app.ui.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabsScreenParams implements Function2 {
	
	/**
	 * Declared apart from the other fields, but set and forwarded just like them.
	 */
	public final Function0 onDismiss;
	
	
	/**
	 * This order must mirror the call in invoke. Swapping two Function1 or Function0 slots would
	 * still compile, yet deliver those callbacks to the wrong parameters.
	 */
	public TabsScreenParams(final Function1 onSectionSelected, final Function0 onBack, final Function0 onSearch, 
		final MainTab section, final Function1 onItemClick, final Function0 onFilter, final Function0 onSettings, 
		final Function0 onRefresh, final Function0 onClose, final Function1 onChannelSelected, 
		final Function1 onFavoriteToggle, final Function2 content, final Function1 onPlay, 
		final Function2 bottomContent, final Function0 onDismiss, final Function1 onTabChange, 
		final Function1 onRetry, final Function1 onLoadMore, final Function1 onScroll, 
		final Function1 onError, final boolean isLoading, final String title, int flags1, int flags2, int flags3) {
		
		this.onSectionSelected = onSectionSelected;
		this.onBack = onBack;
		this.onSearch = onSearch;
		this.section = section;
		this.onItemClick = onItemClick;
		this.onFilter = onFilter;
		this.onSettings = onSettings;
		this.onRefresh = onRefresh;
		this.onClose = onClose;
		this.onChannelSelected = onChannelSelected;
		this.onFavoriteToggle = onFavoriteToggle;
		this.content = content;
		this.onPlay = onPlay;
		this.bottomContent = bottomContent;
		this.onDismiss = onDismiss;
		this.onTabChange = onTabChange;
		this.onRetry = onRetry;
		this.onLoadMore = onLoadMore;
		this.onScroll = onScroll;
		this.onError = onError;
		this.isLoading = isLoading;
		this.title = title;
		// The three masks from the original call, kept so invoke can replay them.
		this.flags1 = flags1;
		this.flags2 = flags2;
		this.flags3 = flags3;
		
	}
	
    public final Function1 onSectionSelected;
    public final Function0 onBack;
    public final Function0 onSearch;
    public final MainTab section;
    public final Function1 onItemClick;
    public final Function0 onFilter;
    public final Function0 onSettings;
    public final Function0 onRefresh;
    public final Function0 onClose;
    public final Function1 onChannelSelected;
    public final Function1 onFavoriteToggle;
    public final Function2 content;
    public final Function1 onPlay;
    public final Function2 bottomContent;
    public final Function1 onTabChange;
    public final Function1 onRetry;
    public final Function1 onLoadMore;
    public final Function1 onScroll;
    public final Function1 onError;
    public final boolean isLoading;
    public final String title;
    public final int flags1;
    public final int flags2;
    public final int flags3;
    
    
    @Override
    public final Object invoke(Object composerArg, Object changed) {
    	Composer composer = (Composer)composerArg;
        // For example, a flags1 of 0 becomes 1 before adjustment, while a flags2 of 0 stays 0.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags3);
        boolean isLoading = this.isLoading;
        String title = this.title;
        // Arguments go out in constructor order, followed by the composer and the three adjusted
        // masks.
        MainTabsContainerScreenKt.MainTabsContainerScreen(this.onSectionSelected, this.onBack, this.onSearch, this.section,
        this.onItemClick, this.onFilter, this.onSettings, this.onRefresh, this.onClose, this.onChannelSelected, 
        this.onFavoriteToggle, this.content, this.onPlay, this.bottomContent, this.onDismiss, 
        this.onTabChange, this.onRetry, this.onLoadMore, this.onScroll, this.onError, 
        isLoading, title, composer, changedFlags, changedFlags1, changedFlags2);
        return Unit.INSTANCE;
     }   
    
}
