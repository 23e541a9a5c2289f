/*
 * Turns a finished CallTask into a CallEvent and posts it, together with three batching values, to
 * the ApiClient's handler as message 18. onComplete stops silently unless the client has reporting
 * enabled, the root telemetry config is absent or enabled, and the block for apiKey holds a
 * com.google.android.gms.common.internal.a_2 client. Either the RootTelemetryConfig or a
 * per-client TelemetryConfig picked by findThrottleConfig decides whether timing is recorded and
 * which sampling value is sent. The status and error codes come from the task's exception.
 */
package app.apicall;

import android.os.Handler;
import android.os.SystemClock;

import app.api.RemoteClient;
import app.api.StatusException;
import app.connection.ConnectionOutcome;
import app.frames.CallEvent;
import app.frames.RootTelemetryConfig;
import app.frames.RootTelemetryConfigManager;
import app.frames.TelemetryConfig;
import app.tasks.CallTask;
import app.tasks.CompletionListener;

import com.google.android.gms.common.api.Status;

/**
 * A completion listener that reports the completion of an API call to an {@link ApiClient}.
 */
public final class ApiResultNotifier implements CompletionListener {

    public final ApiClient client;
    public final int featureId;
    public final ApiKey apiKey;
    public final long delayMillis;
    public final long startElapsed;

    public ApiResultNotifier(ApiClient client, int featureId, ApiKey apiKey, long delayMillis, long startElapsed) {
        this.client = client;
        this.featureId = featureId;
        this.apiKey = apiKey;
        this.delayMillis = delayMillis;
        this.startElapsed = startElapsed;
    }

    /**
     * Returns the client's TelemetryConfig only when it is enabled, the feature passes its filter,
     * and the block has reported fewer calls than maxCalls; in every other case it returns null.
     * An allow list, when present, takes precedence and the block list is then ignored. Example:
     * with allowedIds {3, 7}, featureId 7 passes and 5 gives null. With no allow list and
     * blockedIds {5}, featureId 5 gives null.
     */
    public static TelemetryConfig findThrottleConfig(
            ClientConfigBlock block, com.google.android.gms.common.internal.a_2 settings, int featureId) {
        // When settings.z is null there is no TelemetryConfig to check, and the method returns
        // null.
        TelemetryConfig throttle = settings.z == null ? null : settings.z.telemetryConfig;
        if (throttle != null && throttle.enabled) {
            int[] allowedIds = throttle.allowedIds;
            if (allowedIds != null) {
                boolean matches = false;
                for (int allowedId : allowedIds) {
                    if (allowedId == featureId) {
                        matches = true;
                        break;
                    }
                }
                if (!matches) return null;
            } else {
                int[] blockedIds = throttle.blockedIds;
                if (blockedIds != null) {
                    boolean matches = false;
                    for (int blockedId : blockedIds) {
                        if (blockedId == featureId) {
                            matches = true;
                            break;
                        }
                    }
                    if (matches) return null;
                }
            }
            // Count limit: with maxCalls 10, a block that has already reported 10 calls gets null,
            // so onComplete drops the event.
            return block.reportedCalls < throttle.maxCalls ? throttle : null;
        }
        return null;
    }

    @Override
    public void onComplete(CallTask result) {
        int statusCode;
        int errorCode;

        ApiClient client = this.client;
        if (client.isReportingEnabled()) {
            RootTelemetryConfig config = (RootTelemetryConfig) RootTelemetryConfigManager.getInstance().config;
            // A missing root config does not block reporting; only a root config present with
            // enabled false does.
            if (config == null || config.enabled) {
                ClientConfigBlock block = (ClientConfigBlock) client.clientsByKey.get(this.apiKey);
                if (block != null) {
                    RemoteClient client2 = block.client;
                    // Only clients of this type supply the fields read below; any other client
                    // type produces no event.
                    if (client2 instanceof com.google.android.gms.common.internal.a_2) {
                        com.google.android.gms.common.internal.a_2 settings =
                                (com.google.android.gms.common.internal.a_2) client2;
                        long duration = this.delayMillis;
                        // Timing is only considered when the call carried a positive delay.
                        boolean isBilling = duration > 0;
                        int apiVersion = settings.u_2;
                        // Defaults sent with the event when there is no root config: 5000, 100 and
                        // 0.
                        int sessionTimeout = 5000;
                        int samplingRate = 100;
                        int enabled = 0;
                        if (config != null) {
                            isBilling &= config.timingEnabled;
                            boolean isLogging = settings.z != null;
                            sessionTimeout = config.batchPeriodMillis;
                            enabled = config.version;
                            // When settings.z is null or settings.c() returns true, the root
                            // config's maxCalls is used. Otherwise the per-client config decides,
                            // and a null result from it drops the event entirely.
                            if (!isLogging || settings.c()) {
                                samplingRate = config.maxCalls;
                            } else {
                                TelemetryConfig throttle = findThrottleConfig(block, settings, this.featureId);
                                if (throttle == null) return;
                                // This replaces the root timing flag rather than combining with
                                // it, so a per-client config can turn timing on even where the
                                // root config had it off.
                                isBilling = throttle.timingEnabled && duration > 0;
                                samplingRate = throttle.maxCalls;
                            }
                        }
                        if (result.isSuccessful()) {
                            statusCode = 0;
                            errorCode = 0;
                        } else {
                            Exception ex = result.getException();
                            if (ex instanceof StatusException) {
                                Status status = ((StatusException) ex).status;
                                // A StatusException supplies status.e as the status code. The
                                // error code is the errorCode of status.h, or -1 when status.h is
                                // null.
                                statusCode = status.e;
                                ConnectionOutcome connection = status.h;
                                errorCode = connection != null ? connection.errorCode : -1;
                            } else {
                                // Any other exception, including a null one from getException, is
                                // recorded as status 101 with error -1.
                                statusCode = 101;
                                errorCode = -1;
                            }
                        }
                        long startTime = 0;
                        int elapsedRealtime = -1;
                        // With timing on, the wall-clock time and the elapsed time since
                        // startElapsed are recorded. For example, startElapsed 1000 and
                        // elapsedRealtime 1250 give 250. The int cast wraps spans longer than
                        // Integer.MAX_VALUE milliseconds.
                        if (isBilling) {
                            startTime = System.currentTimeMillis();
                            elapsedRealtime = (int) (SystemClock.elapsedRealtime() - this.startElapsed);
                        } else {
                            // Without timing, the delay is zeroed while the start time stays 0 and
                            // the elapsed value stays -1, so the event carries no timing data.
                            duration = 0;
                        }
                        CallEvent event = new CallEvent(
                                this.featureId,
                                statusCode,
                                errorCode,
                                duration,
                                startTime,
                                null,
                                null,
                                apiVersion,
                                elapsedRealtime);
                        SubtitleSettingsValues message = new SubtitleSettingsValues(event, enabled, sessionTimeout, samplingRate);
                        Handler handler = client.handler;
                        // The event is handed to the client's handler with message code 18, so it
                        // is processed on the handler's thread rather than here.
                        handler.sendMessage(handler.obtainMessage(18, message));
                    }
                }
            }
        }
    }
}
