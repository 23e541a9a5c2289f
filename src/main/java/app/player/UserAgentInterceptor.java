package app.player;

public final class UserAgentInterceptor implements X5.u {
    // Sends every request with a fixed User-Agent header.
    @Override
    public final X5.D_2 a(c6.f_2 chain) {
        H4.d_2 newBuilder = chain.e.b();
        newBuilder.d("User-Agent", "IPTVSmartersPro");
        // The response from the rest of the chain is returned unchanged.
        return chain.b(newBuilder.b());
    }
}
