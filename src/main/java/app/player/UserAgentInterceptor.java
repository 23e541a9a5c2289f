/*
 * An OkHttp interceptor that rebuilds each outgoing request with its own User-Agent before passing
 * it down the chain.
 */
package app.player;

public final class UserAgentInterceptor implements okhttp3.Interceptor {
    // Sends every request with a fixed User-Agent header.
    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request.Builder newBuilder = chain.request().newBuilder();
        // header replaces any User-Agent the request already carries instead of adding a second
        // one.
        newBuilder.header("User-Agent", "IPTVSmartersPro");
        return chain.proceed(newBuilder.build());
    }
}
