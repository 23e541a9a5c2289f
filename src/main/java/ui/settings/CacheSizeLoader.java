/*
 * Coroutine body that reads the cache's current space from the settings object and returns it as a
 * boxed Long. Any error thrown by the read becomes zero instead of being thrown. create copies the
 * settings reference into a fresh instance for each run, and invoke chains create with
 * invokeSuspend and returns that result.
 */
package ui.settings;

import app.settings.AppSettings;

public final class CacheSizeLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppSettings repository;

    public CacheSizeLoader(AppSettings appSettings, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = appSettings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CacheSizeLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheSizeLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AppSettings appSettings = this.repository;
        Object cacheSpace;
        try {
            // Any Throwable from getCache or getCacheSpace is captured as a Result failure instead
            // of being thrown, so it does not escape this coroutine.
            cacheSpace = appSettings.getCache().getCacheSpace();
        } catch (Throwable th) {
            cacheSpace = kotlin.ResultKt.createFailure(th);
        }
        // A failed read counts as an empty cache.
        Long zero = 0L;
        // Example: a successful read of 52428800 passes through as 52428800, and a read that threw
        // takes the failure branch and gives 0.
        long longValue = ((Number) (cacheSpace instanceof kotlin.Result.Failure ? zero : cacheSpace)).longValue();
        return new Long(longValue);
    }
}
