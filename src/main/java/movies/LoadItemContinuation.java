/*
 * Coroutine body that asks a MovieDetailViewModel to load the detail for one Movie. create builds
 * a fresh copy bound to a new continuation, and invoke runs that copy with Unit as its input. The
 * body calls loadMovieDetail directly and never suspends, so it always completes with Unit.
 */
package movies;

import app.account.MovieDetailViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import model2.Movie;
import kotlin.ResultKt;

public final class LoadItemContinuation extends SuspendLambda  implements Function2<Object, Object, Object> {
    public final Movie item;
    public final MovieDetailViewModel repository;

    public LoadItemContinuation(MovieDetailViewModel repository, Movie movie, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.item = movie;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance carrying the same view model and movie, so reruns do not
        // share continuation state.
        return new LoadItemContinuation(repository, item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Feeds Unit as the initial result, which throwOnFailure in invokeSuspend passes through.
        return ((LoadItemContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, its exception is rethrown here and the load is
        // never requested.
        ResultKt.throwOnFailure(obj);
        repository.loadMovieDetail(item);
        return Unit.INSTANCE;
    }
}
