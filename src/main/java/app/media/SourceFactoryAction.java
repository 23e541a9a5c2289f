/*
 * A no-argument callback bound to a PlayerController: modes 0 and 1 clear its loading flag, mode 2
 * sets it, and any other mode returns a new OkHttpDataSource.Factory instead of Unit.
 */
package app.media;

import androidx.media3.datasource.okhttp.OkHttpDataSource;

import app.player.PlayerController;
import app.player.UserAgentInterceptor;

public final class SourceFactoryAction implements kotlin.jvm.functions.Function0 {
    public final PlayerController owner;
    public final int mode;

    public SourceFactoryAction(PlayerController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.owner.setLoading(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.owner.setLoading(false);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.owner.setLoading(true);
                return kotlin.Unit.INSTANCE;
            default:
                // Builds a data source factory on a copy of the shared client with an extra interceptor
                okhttp3.OkHttpClient.Builder builder = this.owner.sharedHttpClient.newBuilder();
                UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
                builder.interceptors().add(userAgentInterceptor);
                okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient(builder);
                // Callers using the default mode must cast the result to the factory type.
                return new OkHttpDataSource.Factory(httpClient);
        }
    }
}
