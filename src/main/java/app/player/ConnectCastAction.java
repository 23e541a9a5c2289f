/*
 * Click handler for a cast route row. It marks the route as connecting, clears any error and shows
 * "Conectando con <name>...". It then ends a current Cast session that exists but is not
 * connected, and finally selects the `MediaRouter` route. Exceptions from the Cast lookup or the
 * session shutdown are caught and dropped, so the route selection runs after both. The router
 * passed to the constructor is not kept; the route is reached through the item instead.
 */
package app.player;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.mediarouter.media.MediaRouter;
import kotlin.ResultKt;

public final class ConnectCastAction implements Function0 {
    public final LazyItemScope $lazyScope;
    public final MutableState<String> $connectingRouteId;
    public final Context $context;
    public final MutableState<String> $errorMessage;
    public final MutableState<Boolean> $isConnecting;
    public final MutableState<String> $statusMessage;
    /**
     * Route row that was clicked; its `id` marks the connecting route and its `name` goes into the
     * status text.
     */
    public final CastRouteItem $target;

    public ConnectCastAction(CastRouteItem castRouteItem, LazyItemScope lazyItemScope, MediaRouter castRouteController, MutableState<String> connectingRouteId, MutableState<Boolean> isConnecting, MutableState<String> errorMessage, MutableState<String> statusMessage, Context context) {
        this.$target = castRouteItem;
        this.$lazyScope = lazyItemScope;
        this.$connectingRouteId = connectingRouteId;
        this.$isConnecting = isConnecting;
        this.$errorMessage = errorMessage;
        this.$statusMessage = statusMessage;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState<String> mutableState = this.$connectingRouteId;
        CastRouteItem castRouteItem = this.$target;
        // Stores which route is connecting, so the UI can single it out while `isConnecting` is
        // true.
        mutableState.setValue(castRouteItem.id);
        this.$isConnecting.setValue(Boolean.TRUE);
        this.$errorMessage.setValue(null);
        this.$statusMessage.setValue("Conectando con " + castRouteItem.name + "...");
        Context context = this.$context;
        try {
            CastContext sharedInstance = CastContext.getSharedInstance(context.getApplicationContext());
            sharedInstance.getClass();
            Preconditions.checkMainThread();
            CastSession currentSession = sharedInstance.getSessionManager().getCurrentCastSession();
            // A current session that is not connected is ended before the new route is selected
            if (currentSession != null && (!currentSession.isConnected() ? currentSession : null) != null) {
                CastContext sharedInstance2 = CastContext.getSharedInstance(context.getApplicationContext());
                sharedInstance2.getClass();
                Preconditions.checkMainThread();
                // The `true` argument asks the framework to stop casting on the receiver as well
                // as ending the local session.
                sharedInstance2.getSessionManager().endCurrentSession(true);
            }
        } catch (Throwable th) {
            // The failure value is discarded, so the exception is swallowed and not shown in
            // `errorMessage`.
            ResultKt.createFailure(th);
        }
        // Selection happens even when the session shutdown above threw.
        castRouteItem.route.select();
        return Unit.INSTANCE;
    }
}
