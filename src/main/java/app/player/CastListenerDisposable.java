package app.player;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Undoes the cast listener registrations when the effect leaves composition.
 */
public final class CastListenerDisposable implements DisposableEffectResult {
    public final com.google.android.gms.cast.framework.CastContext castContext;
    public final CastStatusListener statusListener;
    public final CastSessionCallbacks sessionCallbacks;

    public CastListenerDisposable(com.google.android.gms.cast.framework.CastContext castContext, CastStatusListener statusListener, CastSessionCallbacks sessionCallbacks) {
        this.castContext = castContext;
        this.statusListener = statusListener;
        this.sessionCallbacks = sessionCallbacks;
    }

    // Detaches the status listener from the media client, then unregisters the session listener.
    @Override
    public final void dispose() {
        com.google.android.gms.cast.framework.CastContext castContext = this.castContext;
        // With no context, session manager, current session or media client, the status listener
        // step is skipped and nothing fails.
        if (castContext != null) {
            A1.u.d();
            com.google.android.gms.cast.framework.SessionManager sessionManager = castContext.b;
            if (sessionManager != null) {
                com.google.android.gms.cast.framework.CastSession session = sessionManager.c();
                if (session != null) {
                    A1.u.d();
                    com.google.android.gms.cast.framework.media.RemoteMediaClient mediaClient = session.j;
                    if (mediaClient != null) {
                        CastStatusListener statusListener = this.statusListener;
                        A1.u.d();
                        mediaClient.i.remove(statusListener);
                    }
                }
            }
        }
        // Runs after the status listener removal, whether or not a session exists.
        if (castContext != null) {
            A1.u.d();
            com.google.android.gms.cast.framework.SessionManager sessionManager = castContext.b;
            if (sessionManager != null) {
                A1.u.d();
                CastSessionCallbacks sessionCallbacks = this.sessionCallbacks;
                try {
                    // keeps the RemoteException handler valid for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    P1.a_2 binder = sessionManager.a;
                    q1.y listenerStub = new q1.y(sessionCallbacks);
                    Parcel parcel = binder.I();
                    com.google.android.gms.internal.cast.z_2.d(parcel, listenerStub);
                    binder.K(parcel, 3);
                } catch (RemoteException remoteException) {
                    Object[] args = {"removeSessionManagerListener", q1.w.class.getSimpleName()};
                    com.google.android.gms.cast.framework.SessionManager.c.a(remoteException, "Unable to call %s on %s.", args);
                }
            }
        }
    }
}
