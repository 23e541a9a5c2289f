/*
 * Coroutine body that asks the movies view model to load the next page of the selected genre while
 * the screen is visible and more results remain. It first checks the composed visibility and UI
 * state. If the view model holds a pending genre id, it re-checks the view model's own state flow,
 * cancels any running refresh job and launches a RefreshPageLoader in the view-model scope. The
 * body never suspends, so one call to invoke runs it to completion.
 */
package app.ui.genres;

import kotlin.Unit;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.account.GenresUiState;
import app.account.MoviesViewModel;
import app.account.RefreshPageLoader;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AutoRefreshSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final MoviesViewModel viewModel;
    public final State $isVisible;
    public final State $uiState;

    public AutoRefreshSuspend(MoviesViewModel moviesViewModel, State state, State state2, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.viewModel = moviesViewModel;
        this.$isVisible = state;
        this.$uiState = state2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation $completion) {
        return new AutoRefreshSuspend(this.viewModel, this.$isVisible, this.$uiState, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance that shares the captured view model and states but has
        // its own continuation, and invoke then runs that instance's body directly.
        AutoRefreshSuspend autoRefreshSuspend = (AutoRefreshSuspend) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        autoRefreshSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        int defaultIndex = GenresScreenKt.defaultIndex;
        // The run ends without starting work if the screen is hidden, no more pages remain, a
        // next-page load is running or the initial load is still in progress.
        if (!((Boolean) this.$isVisible.getValue()) || !((GenresUiState) this.$uiState.getValue()).hasMore || ((GenresUiState) this.$uiState.getValue()).isLoadingMore || ((GenresUiState) this.$uiState.getValue()).isLoading) {
            return Unit.INSTANCE;
        }
        MoviesViewModel moviesViewModel = this.viewModel;
        Integer pendingGenreId = moviesViewModel.pendingGenreId;
        if (pendingGenreId != null) {
            int intValue = pendingGenreId;
            MutableStateFlow uiStateFlow = moviesViewModel.uiStateFlow;
            String genreName = ((GenresUiState) uiStateFlow.getValue()).selectedGenreName;
            // The same conditions are checked again against the view model's flow, which can be
            // newer than the composed snapshot read above; for example, a load started since the
            // last recomposition makes isLoading true here, and nothing is launched.
            if (((GenresUiState) uiStateFlow.getValue()).isLoading || ((GenresUiState) uiStateFlow.getValue()).isLoadingMore || !((GenresUiState) uiStateFlow.getValue()).hasMore) {
                return Unit.INSTANCE;
            }
            Job coroutineJob = moviesViewModel.refreshJob;
            // Cancelling first means that when refreshJob is overwritten just below, the job it
            // held has already been stopped, so the field never loses track of a running one.
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            moviesViewModel.refreshJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(moviesViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshPageLoader(moviesViewModel, intValue, genreName, null));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
