package app.player;

public final class UserAgentInterceptor implements okhttp3.Interceptor {
    // Sends every request with a fixed User-Agent header.
    @Override
    public final okhttp3.Response a(c6.f_2 chain) {
        okhttp3.Request.Builder newBuilder = chain.e.b();
        newBuilder.d("User-Agent", "IPTVSmartersPro");
        // The response from the rest of the chain is returned unchanged.
        return chain.b(newBuilder.b());
    }
}
