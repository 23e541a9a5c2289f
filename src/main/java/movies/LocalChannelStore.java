/*
 * Click action that records a movie through the progress view model and flips a watched flag held
 * in a MutableState. It copies the captured movie, supplying the overview from the detail in the
 * current UI state, or null when no detail has loaded. It then adds that copy and inverts the
 * boolean. Both kind branches run these steps in the same order.
 */
package movies;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.account.MovieDetailUiState;
import app.account.ProgressViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model2.Movie;
import model2.MovieDetail;

public final class LocalChannelStore implements Function0 {
    public final int kind;
    public final ProgressViewModel $progressViewModel;
    public final Movie $movie;
    public final State $movieState$delegate;
    public final MutableState $watched$delegate;

    public LocalChannelStore(ProgressViewModel progressViewModel, Movie movie, State movieState, MutableState watched, int kind) {
        this.kind = kind;
        this.$progressViewModel = progressViewModel;
        this.$movie = movie;
        this.$movieState$delegate = movieState;
        this.$watched$delegate = watched;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$watched$delegate;
        ProgressViewModel progressViewModel = this.$progressViewModel;
        State state = this.$movieState$delegate;
        switch (this.kind) {
            case 0: {
                String overview = null;
                Movie movie = this.$movie;
                // The UI state is read when the action runs, not when it is built, so the overview
                // reflects whatever detail is loaded at that moment.
                MovieDetail movieDetail = ((MovieDetailUiState) state.getValue()).detail;
                if (movieDetail != null) {
                    overview = movieDetail.overview;
                }
                // The view model receives a new instance made with the data-class copy helper, not
                // the captured movie itself.
                progressViewModel.addMovie(Movie.copy$default(movie, null, null, null, overview, 2047));
                // The flag flips only after the movie is added, so true becomes false and false
                // becomes true; the state must hold a Boolean or the cast fails.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            }
            default: {
                int flag = MovieDetailScreenKt.zeroFlag;
                Movie movie = this.$movie;
                MovieDetail movieDetail = ((MovieDetailUiState) state.getValue()).detail;
                // Does the same as kind 0 with the null check inline: a missing detail gives a
                // null overview.
                progressViewModel.addMovie(Movie.copy$default(movie, null, null, null, movieDetail != null ? movieDetail.overview : null, 2047));
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            }
        }
    }
}
