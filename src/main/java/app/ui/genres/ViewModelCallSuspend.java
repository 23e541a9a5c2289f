/*
 * Coroutine body that calls loadCategory on the movies view model with the genre type and query
 * captured at construction. create copies those three values into a new instance bound to the
 * given continuation, and invoke runs that instance's body at once. Because the body never
 * suspends, the call returns Unit as soon as loadCategory returns.
 */
package app.ui.genres;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.account.GenreType;
import app.account.MoviesViewModel;

public final class ViewModelCallSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MoviesViewModel viewModel;
    public final GenreType $category;
    public final String $query;

    public ViewModelCallSuspend(MoviesViewModel moviesViewModel, GenreType genreType, String str, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.viewModel = moviesViewModel;
        this.$category = genreType;
        this.$query = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation $completion) {
        return new ViewModelCallSuspend(this.viewModel, this.$category, this.$query, $completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewModelCallSuspend viewModelCallSuspend = (ViewModelCallSuspend) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        viewModelCallSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before loadCategory runs.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.loadCategory(this.$category, this.$query);
        return Unit.INSTANCE;
    }
}
