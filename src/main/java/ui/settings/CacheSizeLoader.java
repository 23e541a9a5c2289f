package ui.settings;

import cache.AppSettings;

/**
 * Coroutine body that reads the current cache size from the settings' cache and returns it as a
 * Long.
 */
public final class CacheSizeLoader extends S3.i_2 implements b4.p {
    public final AppSettings repository;

    public CacheSizeLoader(AppSettings appSettings, Q3.c_2 continuation) {
        super(2, continuation);
        this.repository = appSettings;
    }

    @Override
    public final Q3.c_2 create(Object obj, Q3.c_2 continuation) {
        return new CacheSizeLoader(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create before running, so no state is
        // shared between runs.
        return ((CacheSizeLoader) create((app.coroutine.A_2) obj, (Q3.c_2) obj2)).invokeSuspend(M3.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final R3.a_2 coroutineSuspendState = R3.a_2.COROUTINE_SUSPENDED;
        G1.a_2.F(obj);
        AppSettings appSettings = this.repository;
        Object cacheSpace;
        try {
            cacheSpace = appSettings.getCache().getCacheSpace();
        } catch (Throwable th) {
            // Any throwable is caught here rather than propagated, so the caller always gets a
            // number.
            cacheSpace = G1.a_2.h(th);
        }
        // A failed read counts as an empty cache.
        Long zero = 0L;
        // For example, a read of 1048576 is returned as 1048576, and a read that threw returns 0.
        long longValue = ((Number) (cacheSpace instanceof M3.n_2 ? zero : cacheSpace)).longValue();
        return new Long(longValue);
    }
}
