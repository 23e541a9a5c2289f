/*
 * Re-invokes MoviesScreenKt.PosterPreviewOverlay with captured arguments when Compose calls it
 * with a Composer. It stores the peek state, both callbacks, the enabled flag and the caller's
 * changed flags. Both mode branches make the same call, so mode does not change the result.
 */
package movies;

import app.account.MoviePeekState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class RecomposeWrapper implements Function2 {
    public final int mode;
    /**
     * The changed flags from the original call, reused on each re-invocation.
     */
    public final int changedFlags;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onRefresh;
    public final MoviePeekState repository;

    public RecomposeWrapper(MoviePeekState peekState, Function0 onRefresh, boolean enabled, Function0 onClick, int changedFlags, int mode) {
        this.mode = mode;
        this.repository = peekState;
        this.onRefresh = onRefresh;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        int flags2;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Sets the lowest bit of the stored flags before updateChangedFlags normalizes
                // them for the repeated overlay call.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MoviesScreenKt.PosterPreviewOverlay(this.repository, this.onRefresh, this.enabled, this.onClick, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MoviesScreenKt.PosterPreviewOverlay(this.repository, this.onRefresh, this.enabled, this.onClick, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
