/*
 * Checks whether a Google Cast session is already connected, publishes the result into Compose
 * state, and then refreshes the list of cast routes. `create` copies the captured states into a
 * fresh instance and stores the coroutine scope in `L$0`. `invoke` chains `create` and
 * `invokeSuspend` with `Unit`, and `invokeSuspend` returns `Unit` without ever suspending. A
 * failure to obtain the `CastContext` is written to the error message state rather than thrown.
 * The route refresh then runs whether that lookup succeeded or failed.
 */
package app.player;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import kotlin.Result.Failure;
import kotlin.Unit;
import com.google.android.gms.cast.CastDevice;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.mediarouter.media.MediaRouter.Callback;
import androidx.mediarouter.media.MediaRouter;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CastInitCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final MutableState $deviceName;
    public final MutableState<String> $errorMessage;
    public final MutableState<Boolean> $isConnected;
    public final MediaRouter $routeController;
    public final Callback $callback;
    public final MutableState $isCasting;
    public final MutableState<String> $statusMessage;
    /**
     * Set only by `create`, to the receiver it is given; `invokeSuspend` casts it back to
     * `CoroutineScope`.
     */
    public Object L$0;

    public CastInitCoroutine(Context context, MutableState<Boolean> isConnected, MutableState<String> statusMessage, MutableState<String> errorMessage, MediaRouter castRouteController, Callback castCallback, MutableState isCasting, MutableState deviceName, Continuation continuation) {
        // Arity 2 matches the `Function2` shape of (scope, continuation) that `invoke` receives.
        super(2, continuation);
        this.$context = context;
        this.$isConnected = isConnected;
        this.$statusMessage = statusMessage;
        this.$errorMessage = errorMessage;
        this.$routeController = castRouteController;
        this.$callback = castCallback;
        this.$isCasting = isCasting;
        this.$deviceName = deviceName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance carrying the same captured states, so one lambda can be
        // launched repeatedly without sharing `L$0`.
        CastInitCoroutine castInitCoroutine = new CastInitCoroutine(this.$context, this.$isConnected, this.$statusMessage, this.$errorMessage, this.$routeController, this.$callback, this.$isCasting, this.$deviceName, continuation);
        castInitCoroutine.L$0 = obj;
        return castInitCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CastInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows only if the resume value is a failure; the coroutine is started with
        // `Unit`, so normally it passes.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Context context = this.$context;
        Object sharedInstance;
        // A throw from getSharedInstance becomes a Failure value instead of propagating. That way
        // the route refresh at the end still runs.
        try {
            sharedInstance = CastContext.getSharedInstance(context.getApplicationContext());
        } catch (Throwable th) {
            sharedInstance = ResultKt.createFailure(th);
        }
        boolean z = sharedInstance instanceof Failure;
        MutableState<String> mutableState = this.$statusMessage;
        if (!z) {
            CastContext castContext = (CastContext) sharedInstance;
            castContext.getClass();
            // `checkMainThread` throws when called off the main thread, and it sits outside the
            // `try`, so this coroutine must run on the main dispatcher.
            Preconditions.checkMainThread();
            CastSession currentSession = castContext.getSessionManager().getCurrentCastSession();
            // True only when a session exists and reports itself connected; a session that is
            // still connecting, or no session at all, yields false.
            boolean z2 = currentSession != null && currentSession.isConnected();
            MutableState<Boolean> isConnected = this.$isConnected;
            AndroidTvCastDialogKt.setBooleanState(isConnected, z2);
            // The value is read back from the state just written, so the status line is set only
            // in the connected case.
            if (((Boolean) isConnected.getValue()).booleanValue()) {
                // Fallback shown when there is no session, no device, or the device has no
                // friendly name.
                String str = "TV";
                if (currentSession != null) {
                    Preconditions.checkMainThread();
                    CastDevice castDevice = currentSession.getCastDevice();
                    if (castDevice != null) {
                        String str2 = castDevice.getFriendlyName();
                        if (str2 == null) {
                            str2 = "TV";
                        }
                        str = str2;
                    }
                }
                // For example, a device named "Salon" produces "Conectado a Salon.".
                mutableState.setValue("Conectado a " + str + ".");
            }
        }
        Throwable failure = z ? ((Failure) sharedInstance).exception : null;
        if (failure != null) {
            String message = failure.getMessage();
            // An exception without a message still yields a non-null user-facing error text.
            if (message == null) {
                message = "No se ha podido iniciar Google Cast.";
            }
            this.$errorMessage.setValue(message);
        }
        // Runs after both the success and the failure branch, and receives the status state so the
        // refresh can update it.
        AndroidTvCastDialogKt.refreshCastRoutes(this.$routeController, this.$callback, this.$isCasting, this.$deviceName, mutableState);
        return Unit.INSTANCE;
    }
}
