/*
 * Each branch passes the stored callback, the composer and the saved mask to one of eleven
 * single-callback composables, after ORing 1 into the mask and running it through
 * updateChangedFlags. Every branch returns Unit and ignores the incoming changed argument. Kinds 0
 * through 9 name fixed composables, and any other value reaches the video-player settings screen.
 */
package app.ui.tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.share.ShareUtils;

import app.ui.catalog.CatalogScreenKt;
import app.ui.catalog.WatchedContentScreenKt;

import app.ui.login.SigningOutScreen;

import favorites.FavoritesScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import movies.MoviesScreenKt;

import ui.series.SeriesScreenKt;

import ui.settings.IptvSourcesScreenKt;
import ui.settings.SettingsScreenKt;
import ui.settings.VideoPlayerSettingsKt;

// Restart lambda for several single-callback composables; kind selects which one is called again.
public final class ComposableDispatcher implements Function2 {
	
	/**
	 * Values 0 to 9 pick specific composables; everything else, negatives included, goes to the
	 * default branch.
	 */
	public final int kind;
	/**
	 * Passed unchanged as the only non-composer argument of whichever composable kind selects.
	 */
	public final Function0 callback;
	/**
	 * Mask captured at the original call and replayed on every restart.
	 */
	public final int $changed1;
	
    /**
     * The first int is the mask and the second is the kind. So new ComposableDispatcher(0, 3, cb)
     * replays watchedHeader with a saved mask of 0.
     */
    public ComposableDispatcher(int i, int c, Function0 callback) {
    	this.kind = c;
    	this.callback = callback;
    	this.$changed1 = i;
    }
	
    @Override
    public final Object invoke(Object composer, Object changed) { 
    	switch (this.kind) {
    	case 0 : {
    		Composer composerArg = (Composer) composer;
    		// With a saved mask of 0, updateChangedFlags receives 1. Each branch below computes
    		// its mask the same way.
    		int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
    		MainTabsContainerScreenKt.WhatsNewDialog(  
    			this.callback,
    			composerArg, 
    			changedMask 
                                                    );
	        return Unit.INSTANCE;
    	}
    		
		case 1 : {
				Composer composerArg = (Composer) composer;
				int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1); 
				SigningOutScreen.signingOutScreen(  
		    										this.callback,
		    										composerArg,
		    										changedMask
    														);
				return Unit.INSTANCE;
		    }			
			
	    case 2 : {
				  Composer composerArg = (Composer) composer;
    			  int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
				  CatalogScreenKt.SearchPill(  
		    									this.callback,
		    									composerArg,
		    									changedMask
    			                                    );
				return Unit.INSTANCE;
		    }		
			
        case 3 : {  
        	Composer composerArg = (Composer) composer;
    		int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
            WatchedContentScreenKt.watchedHeader(
            								this.callback,
            								composerArg,
            								changedMask
            											);
		   return Unit.INSTANCE;
	}		
			
        case 4 : {
        		Composer composerArg = (Composer) composer;
		   		int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
        	 FavoritesScreenKt.CatalogSubpageHeader(
    						this.callback,		
    						composerArg,
    						changedMask
       									   				);	
    		  return Unit.INSTANCE;
            }						
			
        case 5 : {  
        	  Composer composerArg = (Composer) composer;
    		  int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
        	  // Kinds 5 and 6 call same-named MoreCategoriesButton functions from two packages: 5
        	  // is the movies one and 6 the series one.
        	  MoviesScreenKt.MoreCategoriesButton(
    						this.callback,	 
    						composerArg,	 
    						changedMask
    										);
        	  return Unit.INSTANCE;
             }		
			
        case 6 : {  
      	    Composer composerArg = (Composer) composer;
    		int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
      	    SeriesScreenKt.MoreCategoriesButton(
    						this.callback,	 
    						composerArg,	 
    						changedMask
    										);
      	 return Unit.INSTANCE;
           }					
			
        case 7 : {
        	  Composer composerArg = (Composer) composer;
			  int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
				ShareUtils.DownloadsScreen(
						this.callback,
						composerArg,
						changedMask
											); 
				return Unit.INSTANCE;
		}
			
        case 8 : {
        	Composer composerArg = (Composer) composer;
        	int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
		    SettingsScreenKt.IptvSettingsScreen(this.callback, composerArg, changedMask);	 
	        return Unit.INSTANCE;
        }
	        
        case 9 : {
        	Composer composerArg = (Composer) composer; 
        	int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
		    IptvSourcesScreenKt.addProviderSheet(this.callback, composerArg, changedMask);	 
	        return Unit.INSTANCE;  
        }
	        
		// Any kind above 9, or below 0, shows video-player settings here instead of throwing.
		default : {
        	Composer composerArg = (Composer) composer; 
        	int changedMask = RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1);
        	VideoPlayerSettingsKt.videoPlayerSettingsScreen(this.callback, composerArg, changedMask);	 
	        return Unit.INSTANCE;  	        
		}
    	} 
    }
    
}
