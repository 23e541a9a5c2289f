package app.ui.genres;

import M3.C_2;

import b4.p;

import app.coroutine.A_2;

import app.account.GenreType;
import app.account.MoviesViewModel;

/**
 * This coroutine passes the captured category and query to loadCategory each time it is launched.
 */
public final class ViewModelCallSuspend extends S3.i_2 implements p {
    public final MoviesViewModel viewModel;
    public final GenreType $category;
    public final String $query;

    public ViewModelCallSuspend(MoviesViewModel moviesViewModel, GenreType genreType, String str, Q3.c_2 $completion) {
        this.viewModel = moviesViewModel;
        this.$category = genreType;
        this.$query = str;
        super(2, $completion);
    }

    @Override
    public final Q3.c_2 create(Object obj, Q3.c_2 $completion) {
        return new ViewModelCallSuspend(this.viewModel, this.$category, this.$query, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend never suspends here, so invoke always returns Unit after loadCategory
        // completes.
        ViewModelCallSuspend viewModelCallSuspend = (ViewModelCallSuspend) create((A_2) obj, (Q3.c_2) obj2);
        C_2 unit = C_2.a;
        viewModelCallSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        R3.a_2 coroutine_suspended = R3.a_2.COROUTINE_SUSPENDED;
        G1.a_2.F(obj);
        // Any exception from loadCategory propagates to the launching scope.
        this.viewModel.loadCategory(this.$category, this.$query);
        return C_2.a;
    }
}
