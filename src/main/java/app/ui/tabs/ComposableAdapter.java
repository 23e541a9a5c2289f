/*
 * Invoke casts first and second to the parameter types of the composable chosen by kind and passes
 * them in with the composer. Most branches OR 1 into the saved mask through updateChangedFlags and
 * return Unit. The two Koin branches instead forward the saved mask and the incoming one unchanged
 * and return whatever the Koin call returns. The second constructor fixes kind to 9, storing the
 * label in first and the icon in second.
 */
package app.ui.tabs;

import app.account.AuthViewModel;
import app.account.ChannelsViewModel;
import app.account.GenreType;

import app.auth.SortComparator;

import app.library.AccountSyncService;

import app.ui.catalog.CatalogScreenKt;
import app.ui.catalog.HistoryScreenKt;

import app.ui.genres.GenresScreenKt;

import app.ui.login.LoadingScreen;

import app.ui.search.SearchScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model2.Channel;
import model2.ChannelEntry;
import model2.Movie;
import model2.MovieDetail;
import model2.PageDetail;
import model2.PlaybackHistoryItem;
import model2.Series;

import movies.MovieDetailScreenKt;

import org.koin.compose.KoinApplicationKt;
import org.koin.compose.scope.KoinScopeKt;
import org.koin.core.KoinApplication;
import org.koin.core.scope.Scope;

import ui.series.SeriesDetailComponents;

import ui.settings.HiddenChannelsScreen;
import ui.settings.LegalDocument;
import ui.settings.LegalDocumentScreenKt;

// Restart lambda for several two-argument composables; kind selects which one is called again.
public final class ComposableAdapter implements Function2 {
	
	/**
	 * Values 0 to 13 map to fixed composables. Any other value falls through to the legal-document
	 * screen.
	 */
	public final int kind;
	/**
	 * Its runtime type must match the cast in the branch that kind selects, or invoke throws
	 * ClassCastException.
	 */
	public final Object first;
	/**
	 * Cast per branch in the same way as first.
	 */
	public final Object second;
	/**
	 * Mask saved from the original call and replayed on each restart.
	 */
	public final int $changed;
	
	
	/**
	 * The mask comes first and kind second, the reverse of the field order.
	 */
	public ComposableAdapter(int changed, int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.$changed = changed;
	}
	
	
	/**
	 * For example, new ComposableAdapter(icon, "Share", 0) gives kind 9 with first holding "Share"
	 * and second the icon.
	 */
	public ComposableAdapter(ImageVector icon, String label, int changed) {
		this.kind = 9;
		this.second = icon;
		this.first = label;
		this.$changed = changed;
	} 
	
	
	 @Override
	 public final Object invoke(Object composer, Object changed) {
		 switch (this.kind) {
		   case 0 : 
			 {
				 Composer composerArg = (Composer) composer;
				 // A saved mask of 6 becomes 7 before updateChangedFlags adjusts it. Every
				 // non-Koin branch builds its mask the same way.
				 MainTabsContainerScreenKt.WhatsNewItem(
					(String) first, 
					(String) second,
					composerArg, 
					RecomposeScopeImplKt.updateChangedFlags($changed | 1));
				return Unit.INSTANCE;
			}	 
			   
		   case 1 :  
			 {    
				 Composer composerArg = (Composer) composer; 
				 LoadingScreen.LoadingScreen(
				 						(AccountSyncService) first, 
				 						(Function0) second,
				 						composerArg, 
				 						RecomposeScopeImplKt.updateChangedFlags($changed | 1) 
				 												);
				 return Unit.INSTANCE; 
		     } 
 
		   case 2 :  
	        { 
				 Composer composerArg = (Composer) composer; 
				 SortComparator.AuthSection( 
				 						(Function0) first,
				 						(AuthViewModel) second,
				 						composerArg,
				 						RecomposeScopeImplKt.updateChangedFlags($changed | 1) 
				 												);
				 return Unit.INSTANCE; 
			} 
			   
		   case 3 :  
			 {    
				 // Unlike most branches, the incoming changed value is unboxed and passed on next
				 // to the raw saved mask, without the extra bit.
				 int changedMask = (Integer) changed; 
			     Composer composerArg = (Composer) composer;
				 // The Koin call's own result is returned here instead of Unit.
				 return KoinApplicationKt.d(
				  					(KoinApplication) first,
				  					(Function2) second,
				  					$changed, 
								    composerArg, 
								    changedMask);
		     } 
				  
         case 4 :  
		   {    
			 int changedMask = (Integer) changed; 
		     Composer composerArg = (Composer) composer;
			 // Same shape as case 3, but with a Koin Scope as the first argument instead of an
			 // application.
			 return KoinScopeKt.a(
			  							(Scope) first,
			  							(Function2) second,
			  							$changed, 
					  				    composerArg, 
					  				    changedMask
					  				    	);
		      } 
			   
			case 5 : {
			    Composer composerArg = (Composer) composer;
				 CatalogScreenKt.ContinueCard(  
						 (ChannelEntry) first,
						 (Function0) second,
						 composerArg,
			    		 RecomposeScopeImplKt.updateChangedFlags($changed | 1)
				    	 						);
				 return Unit.INSTANCE;
			} 
			   
			case 6 : { 
				Composer composerArg = (Composer) composer; 
				HistoryScreenKt.HistoryRow( 
						(PlaybackHistoryItem) first,
						(Function0) second,
						composerArg,
						RecomposeScopeImplKt.updateChangedFlags($changed | 1)
											);
				return Unit.INSTANCE;
			} 
			   
			 case 7 : { 
				Composer composerArg = (Composer) composer; 
				GenresScreenKt.TabRow( 
						(GenreType) first,
						(Function1) second,
						composerArg,
						RecomposeScopeImplKt.updateChangedFlags($changed | 1)
											);
				return Unit.INSTANCE;
			}
			case 8 : {
					Composer composerArg = (Composer) composer;
					MovieDetailScreenKt.MovieInfoSection( 
							(Movie) first, 
							(MovieDetail) second,
							composerArg,
							RecomposeScopeImplKt.updateChangedFlags($changed | 1));
			return Unit.INSTANCE;
		    } 
			   
			case 9 : {
					Composer composerArg = (Composer) composer;
					// The icon goes first and the label second, the reverse of how the fields hold
					// them.
					MovieDetailScreenKt.MenuOptionContent( 
							(ImageVector) second,
							(String) first,
							composerArg,
							RecomposeScopeImplKt.updateChangedFlags($changed | 1));
			return Unit.INSTANCE;
		 } 
			   
		   case 10 :  
		   { 
					  Composer composerArg = (Composer) composer; 
						SearchScreenKt.resultSection( 
						    (String) first,
							(ComposableLambda) second,
							composerArg,
				  		 RecomposeScopeImplKt.updateChangedFlags($changed | 1) 
				  												);
				 return Unit.INSTANCE; 
			} 
			   
			case 11 : { 
				Composer composerArg = (Composer) composer; 
				SearchScreenKt.channelCard( 
						(Channel) first,
						(Function0) second,
						composerArg,
						RecomposeScopeImplKt.updateChangedFlags($changed | 1)
											);
				return Unit.INSTANCE;
			} 
			   
			case 12 : {
					Composer composerArg = (Composer) composer;
					SeriesDetailComponents.SeriesInfoSection( 
							(Series) first, 
							(PageDetail) second,
							composerArg,
							RecomposeScopeImplKt.updateChangedFlags($changed | 1));
			return Unit.INSTANCE;
		    } 
			   
		  case 13 :  
		   { 
					  Composer composerArg = (Composer) composer; 
						HiddenChannelsScreen.show( 
						    (Function0) first,
							(ChannelsViewModel) second,
							composerArg,
				  		 RecomposeScopeImplKt.updateChangedFlags($changed | 1) 
				  												);
				 return Unit.INSTANCE; 
			} 
			   
	// Catches every kind outside 0 to 13. An unexpected kind shows the legal document, or throws
	// on the casts if first and second hold other types.
	default: {
        Composer composerArg = (Composer) composer;
        LegalDocumentScreenKt.LegalDocumentScreen(
        		(LegalDocument) first,
        		(Function0) second,
        		composerArg,
        		RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
		      }
	      }   
		   } 
	    }
