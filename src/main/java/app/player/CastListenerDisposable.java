/*
 * Undoes the Cast listener registrations of a Compose DisposableEffect when the effect leaves
 * composition. It holds the CastContext, a media status listener and a session listener. dispose
 * first removes the status listener from the current session's remote media client, then removes
 * the session listener from the session manager. Each step is silently passed over when the
 * context, session manager, session or media client it needs is null.
 */
package app.player;


import androidx.compose.runtime.DisposableEffectResult;

public final class CastListenerDisposable implements DisposableEffectResult {
    /**
     * May be null, in which case dispose does nothing at all.
     */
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
        if (castContext != null) {
            // checkMainThread throws an IllegalStateException when called off the main thread, so
            // dispose has to run on the main thread.
            com.google.android.gms.common.internal.Preconditions.checkMainThread();
            com.google.android.gms.cast.framework.SessionManager sessionManager = castContext.getSessionManager();
            if (sessionManager != null) {
                // Only the session that is current at dispose time is touched, and with no current
                // session the status listener is not unregistered.
                com.google.android.gms.cast.framework.CastSession session = sessionManager.getCurrentCastSession();
                if (session != null) {
                    com.google.android.gms.common.internal.Preconditions.checkMainThread();
                    com.google.android.gms.cast.framework.media.RemoteMediaClient mediaClient = session.getRemoteMediaClient();
                    if (mediaClient != null) {
                        CastStatusListener statusListener = this.statusListener;
                        com.google.android.gms.common.internal.Preconditions.checkMainThread();
                        mediaClient.unregisterCallback(statusListener);
                    }
                }
            }
        }
        // This block runs even when the first one found no session or media client, so the session
        // listener is removed whenever a session manager exists.
        if (castContext != null) {
            com.google.android.gms.common.internal.Preconditions.checkMainThread();
            com.google.android.gms.cast.framework.SessionManager sessionManager = castContext.getSessionManager();
            if (sessionManager != null) {
                com.google.android.gms.common.internal.Preconditions.checkMainThread();
                CastSessionCallbacks sessionCallbacks = this.sessionCallbacks;
                sessionManager.removeSessionManagerListener(sessionCallbacks, com.google.android.gms.cast.framework.CastSession.class);
            }
        }
    }
}
