/*
 * A two-argument Compose callback, taking a Composer and an Int, that calls
 * MediaStateUtils.AppNavHost again with the stored AccountRepository and content lambda. Every
 * mode runs the same code, so the mode value does not change what is drawn. Together with
 * updateChangedFlags, this shape is the form Compose uses to run a composable again when it
 * restarts.
 */
package app.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library.AccountRepository;

public final class ScreenRecomposeAction implements kotlin.jvm.functions.Function2 {
    public final AccountRepository screenState;
    public final kotlin.jvm.functions.Function0 content;
    public final int changedFlags;
    public final int mode;

    /**
     * changedFlags holds the change bits from the original call and is reused on each re-run.
     */
    public ScreenRecomposeAction(AccountRepository screenState, kotlin.jvm.functions.Function0 content, int changedFlags, int mode) {
        this.mode = mode;
        this.screenState = screenState;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (mode) {
            case 0: {
                // OR-ing in 1 sets the lowest bit, which Compose reads as forcing this call to
                // recompose; updateChangedFlags then adjusts the remaining bits before AppNavHost
                // receives them. For example, stored flags of 6 become 7 before that update.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MediaStateUtils.AppNavHost(this.screenState, this.content, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MediaStateUtils.AppNavHost(this.screenState, this.content, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MediaStateUtils.AppNavHost(this.screenState, this.content, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MediaStateUtils.AppNavHost(this.screenState, this.content, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MediaStateUtils.AppNavHost(this.screenState, this.content, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MediaStateUtils.AppNavHost(this.screenState, this.content, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
