/*
 * Reacts to remote media status updates during a cast attempt and drives Compose state and
 * callbacks from the receiver's player state. `onStatusUpdated` walks from the `CastContext`
 * through the session manager, the current session and the remote media client to the media
 * status. It stops silently when any link is null. Playing (player state 2) shows playback and
 * fires `onConnected` then `onFinished`. Buffering (4) shows a loading message. Idle (1) either
 * retries with the next candidate through `sendToCast` or ends the attempt. Any other state, such
 * as paused, changes nothing. `candidateIndex` acts as the guard: callbacks fire only while it is
 * non-null.
 */
package app.player;

import android.content.Context;
import android.util.Log;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.CastDevice;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class CastStatusListener extends Callback {
    /**
     * Stream candidates tried in order; its size bounds how far the idle-error retry can advance.
     */
    public final List $candidates;
    public final Context $context;
    public final CastContext $castManager;
    /**
     * Index of the candidate being tried; null means no attempt is pending, which suppresses the
     * completion callbacks.
     */
    public final MutableState<Integer> $candidateIndex;
    public final MutableState<String> $errorMessage;
    public final Function1 $onConnected;
    public final Function0 $onFinished;
    public final Function0 $onError;
    public final MutableState $signalProfile;
    public final MutableState $isSwitching;
    public final MutableState<Boolean> $isBuffering;
    public final MutableState<Boolean> $isConnecting;
    /**
     * Passed through unchanged to `sendToCast` together with `signalProfile`, `isSwitching`, `url`
     * and `timedOut` when a retry starts.
     */
    public final MutableState $sequenceToken;
    public final MutableState<String> $statusMessage;
    public final Function0 $timedOut;
    public final String $url;

    public CastStatusListener(CastContext castContext, Function1 onConnected, Function0 onFinished, List candidates, Function0 onError, MutableState<Boolean> isConnecting, MutableState<Boolean> isBuffering, MutableState<String> errorMessage, MutableState<String> statusMessage, MutableState<Integer> candidateIndex, Function0 timedOut, Context context, MutableState isSwitching, MutableState signalProfile, MutableState sequenceToken, String str) {
        this.$castManager = castContext;
        this.$onConnected = onConnected;
        this.$onFinished = onFinished;
        this.$candidates = candidates;
        this.$onError = onError;
        this.$isConnecting = isConnecting;
        this.$isBuffering = isBuffering;
        this.$errorMessage = errorMessage;
        this.$statusMessage = statusMessage;
        this.$candidateIndex = candidateIndex;
        this.$timedOut = timedOut;
        this.$context = context;
        this.$isSwitching = isSwitching;
        this.$signalProfile = signalProfile;
        this.$sequenceToken = sequenceToken;
        this.$url = str;
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.Callback
    public final void onStatusUpdated() {
        CastContext castContext = this.$castManager;
        if (castContext != null) {
            // `checkMainThread` throws if this callback runs off the main thread; the same check
            // precedes each later session read.
            Preconditions.checkMainThread();
            SessionManager sessionManager = castContext.getSessionManager();
            if (sessionManager != null) {
                CastSession currentSession = sessionManager.getCurrentCastSession();
                if (currentSession != null) {
                    Preconditions.checkMainThread();
                    RemoteMediaClient remoteMediaClient = currentSession.getRemoteMediaClient();
                    if (remoteMediaClient != null) {
                        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
                        if (mediaStatus != null) {
                            // Every update is logged with its raw state and idle reason before any
                            // branch is taken.
                            Log.i("AndroidTvCast", "Cast status playerState=" + mediaStatus.getPlayerState() + " idleReason=" + mediaStatus.getIdleReason());
                            int i = mediaStatus.getPlayerState();
                            Function0 function0 = this.$onFinished;
                            MutableState<Integer> candidateIndex = this.$candidateIndex;
                            MutableState<String> statusMessage = this.$statusMessage;
                            MutableState<Boolean> isBuffering = this.$isBuffering;
                            MutableState<Boolean> isConnecting = this.$isConnecting;
                            // States are dispatched by value: 1 is idle, 2 is playing, 4 is
                            // buffering, and all other values fall through with no effect.
                            if (i != 1) {
                                String str = "TV";
                                MutableState<String> errorMessage = this.$errorMessage;
                                if (i != 2) {
                                    if (i == 4) {
                                        // Buffering means the connection is up but the stream is
                                        // not yet playing, so `connecting` is cleared, `buffering`
                                        // is set and any earlier error is removed.
                                        AndroidTvCastDialogKt.setBooleanState2(isConnecting, false);
                                        AndroidTvCastDialogKt.setBooleanState3(isBuffering, true);
                                        errorMessage.setValue(null);
                                        Preconditions.checkMainThread();
                                        // The session is read again to get the device name, with
                                        // "TV" as the fallback, exactly as in the playing branch.
                                        CastSession currentSession2 = sessionManager.getCurrentCastSession();
                                        if (currentSession2 != null) {
                                            Preconditions.checkMainThread();
                                            CastDevice castDevice = currentSession2.getCastDevice();
                                            if (castDevice != null) {
                                                String str2 = castDevice.getFriendlyName();
                                                if (str2 == null) {
                                                    str2 = "TV";
                                                }
                                                str = str2;
                                            }
                                        }
                                        // For example, "Cargando en Salon..." for a device named
                                        // "Salon".
                                        statusMessage.setValue("Cargando en " + str + "...");
                                    }
                                } else {
                                    // Playing clears both progress flags and any error before the
                                    // status line is rewritten.
                                    AndroidTvCastDialogKt.setBooleanState2(isConnecting, false);
                                    AndroidTvCastDialogKt.setBooleanState3(isBuffering, false);
                                    errorMessage.setValue(null);
                                    Preconditions.checkMainThread();
                                    CastSession currentSession3 = sessionManager.getCurrentCastSession();
                                    if (currentSession3 != null) {
                                        Preconditions.checkMainThread();
                                        CastDevice castDevice2 = currentSession3.getCastDevice();
                                        if (castDevice2 != null) {
                                            String str3 = castDevice2.getFriendlyName();
                                            if (str3 == null) {
                                                str3 = "TV";
                                            }
                                            str = str3;
                                        }
                                    }
                                    statusMessage.setValue("Reproduciendo en " + str + ".");
                                    // `onConnected` receives the device name and `onFinished`
                                    // follows it; with a null index, repeated playing updates fire
                                    // neither callback.
                                    if (candidateIndex.getValue() != null) {
                                        this.$onConnected.invoke(str);
                                        function0.invoke();
                                    }
                                }
                            } else {
                                Integer num = (Integer) candidateIndex.getValue();
                                // A null index counts as 0, so the next index is 1; with index 0
                                // and three candidates, 1 < 3 and a retry happens.
                                int nextIndex = (num != null ? num.intValue() : 0) + 1;
                                // Idle with reason 4: try the next candidate, if any
                                if (mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_ERROR && nextIndex < this.$candidates.size()) {
                                    statusMessage.setValue("Probando señal alternativa...");
                                    // The retry hands every shared state to `sendToCast` along
                                    // with `nextIndex`; this listener does not itself write
                                    // `candidateIndex`.
                                    AndroidTvCastDialogKt.sendToCast(this.$candidates, this.$timedOut, this.$errorMessage, this.$context, this.$isSwitching, this.$isConnecting, this.$isBuffering, this.$candidateIndex, this.$signalProfile, this.$sequenceToken, this.$statusMessage, this.$url, this.$onError, function0, nextIndex);
                                } else if (candidateIndex.getValue() != null) {
                                    // Reached for an idle state whose reason is not an error (for
                                    // example, playback ended), or for an error on the last
                                    // candidate, and only while an attempt is pending.
                                    AndroidTvCastDialogKt.setBooleanState2(isConnecting, false);
                                    AndroidTvCastDialogKt.setBooleanState3(isBuffering, false);
                                    // onError runs only for an error, before onFinished.
                                    if (mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_ERROR) {
                                        this.$onError.invoke();
                                    }
                                    // `onFinished` runs in this branch whatever the idle reason
                                    // was.
                                    function0.invoke();
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
