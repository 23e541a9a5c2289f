/*
 * Click handler that closes a dialog and then starts a save coroutine on the given scope. Mode 0
 * launches SaveSourceCoroutine and any other mode launches SaveSeriesSourceCoroutine. Both get the
 * same context, Movie and loading state. invoke returns as soon as the coroutine is launched and
 * does not wait for it to finish.
 */
package movies;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import model2.Movie;

public final class LaunchAction implements Function0 {
    public final Movie movieId;
    public final State loading;
    public final CoroutineScope scope;
    public final MutableState showDialog;
    /**
     * 0 saves through SaveSourceCoroutine; any other value saves through
     * SaveSeriesSourceCoroutine.
     */
    public final int mode;
    public final Context context;

    public LaunchAction(int mode, Movie movie, Context context, MutableState showDialog, State state, CoroutineScope coroutineScope) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.showDialog = showDialog;
        this.context = context;
        this.movieId = movie;
        this.loading = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        Context context = this.context;
        State state = this.loading;
        Movie movie = this.movieId;
        MutableState showDialog = this.showDialog;
        switch (this.mode) {
            case 0:
                int zeroFlag = MovieDetailScreenKt.zeroFlag;
                // The dialog flag goes false before the launch, so the dialog is dismissed even if
                // the save later fails.
                showDialog.setValue(Boolean.FALSE);
                // Started with the default start mode and an empty context, so it inherits the
                // dispatcher of coroutineScope.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveSourceCoroutine(context, movie, state, null));
                break;
            default:
                int zeroFlag2 = MovieDetailScreenKt.zeroFlag;
                showDialog.setValue(Boolean.FALSE);
                // Identical flow to mode 0; only the coroutine class differs.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveSeriesSourceCoroutine(context, movie, state, null));
        }
        return unit;
    }
}
