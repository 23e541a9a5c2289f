package app.ui.genres;

import M3.C_2;

import androidx.compose.runtime.State;
import androidx.lifecycle.X_2;

import b4.p;

import app.coroutine.A_2;
import app.coroutine.p0_2;

import app.account.GenresUiState;
import app.account.MoviesViewModel;
import app.account.RefreshPageLoader;

import app.flow.n0_2;

/**
 * This coroutine starts loading the next page only when the trigger is visible and more results
 * remain.
 */
public final class AutoRefreshSuspend extends S3.i_2 implements p {
    public final MoviesViewModel viewModel;
    public final State $isVisible;
    public final State $uiState;

    public AutoRefreshSuspend(MoviesViewModel moviesViewModel, State state, State state2, Q3.c_2 $completion) {
        this.viewModel = moviesViewModel;
        this.$isVisible = state;
        this.$uiState = state2;
        super(2, $completion);
    }

    @Override
    public final Q3.c_2 create(Object obj, Q3.c_2 $completion) {
        return new AutoRefreshSuspend(this.viewModel, this.$isVisible, this.$uiState, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AutoRefreshSuspend autoRefreshSuspend = (AutoRefreshSuspend) create((A_2) obj, (Q3.c_2) obj2);
        C_2 unit = C_2.a;
        autoRefreshSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R3.a_2 coroutine_suspended = R3.a_2.COROUTINE_SUSPENDED;
        G1.a_2.F(obj);
        int defaultIndex = GenresScreenKt.defaultIndex;
        // It returns early if the trigger is hidden, no pages remain, or any load is running.
        if (!((Boolean) this.$isVisible.getValue()) || !((GenresUiState) this.$uiState.getValue()).hasMore || ((GenresUiState) this.$uiState.getValue()).isLoadingMore || ((GenresUiState) this.$uiState.getValue()).isLoading) {
            return C_2.a;
        }
        MoviesViewModel moviesViewModel = this.viewModel;
        Integer pendingGenreId = moviesViewModel.pendingGenreId;
        // Without a pending genre there is nothing to page through.
        if (pendingGenreId != null) {
            int intValue = pendingGenreId;
            n0_2 uiStateFlow = moviesViewModel.uiStateFlow;
            String genreName = ((GenresUiState) uiStateFlow.getValue()).selectedGenreName;
            // The same conditions are checked again on the view model's own flow, which can be
            // newer than the Compose State values.
            if (((GenresUiState) uiStateFlow.getValue()).isLoading || ((GenresUiState) uiStateFlow.getValue()).isLoadingMore || !((GenresUiState) uiStateFlow.getValue()).hasMore) {
                return C_2.a;
            }
            // Any earlier job is cancelled, so at most one page load runs through refreshJob.
            p0_2 coroutineJob = moviesViewModel.refreshJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            moviesViewModel.refreshJob = app.coroutine.C_2.A(X_2.h(moviesViewModel), null, null, new RefreshPageLoader(moviesViewModel, intValue, genreName, null), 3);
            return C_2.a;
        }
        return C_2.a;
    }
}
