/*
 * Calls one of eleven argument-free composables chosen by kind, drawn from the video player,
 * rating, genre, movie, series and settings screens. Each branch passes only the composer and the
 * stored flags with the lowest bit set, run through updateChangedFlags. Kinds 0 to 9 map to one
 * composable each, and every other value, negative ones included, falls through to the
 * terms-of-use content.
 */
package app.playback.subtitle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.RatingComponents;
import app.ui.genres.GenresScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import movies.MovieDetailScreenKt;
import movies.MoviesScreenKt;
import ui.series.SeriesScreenKt;
import ui.settings.HiddenCategoriesScreen;
import ui.settings.LegalDocumentScreenKt;

public final class ScreenComposableDispatch implements Function2 {

    public final int flags;

    /**
     * Only kind picks the target, while flags carries the change bits each branch forwards.
     */
    public ScreenComposableDispatch(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    public final int kind;

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) rawComposer;
        ((Integer) changed).intValue();
        switch (kind) {
            case 0: {
                // Kind 0 is the only target belonging to the subtitle drawer. Kinds 1 to 9 reach
                // rating, genre, movie, series, hidden-category and legal content.
                VideoPlayerKt.SubtitleSettingsDivider(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                RatingComponents.ProReviewsDonutEmpty(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                RatingComponents.CommunityDonutEmpty(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                GenresScreenKt.LoadingMoreRow(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                GenresScreenKt.EmptyGenreState(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                MovieDetailScreenKt.MetaDivider(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                MoviesScreenKt.MoviesHeader(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                SeriesScreenKt.SeriesHeader(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                HiddenCategoriesScreen.PlaceholderContent(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                LegalDocumentScreenKt.PrivacyPolicyContent(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 9, such as 11 or -1, draws the terms of use, so an unexpected
            // kind still renders something instead of throwing.
            default: {
                LegalDocumentScreenKt.TermsOfUseContent(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
