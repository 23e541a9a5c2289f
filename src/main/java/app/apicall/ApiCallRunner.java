/*
 * Wraps a PendingApiCall as an ApiCall, so it can run against a client block's RemoteClient and
 * send remote and runtime failures back into that pending call. execute runs the call and turns a
 * RemoteException into a failed Status with code 8. Runtime exceptions go through onException,
 * which builds a Status with code 10. trackPending records the pending call in a tracker's map and
 * attaches a TrackedResultListener to it.
 */
package app.apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import app.api.RemoteClient;
import app.calls.PendingApiCall;
import app.frames.TrackedResultListener;
import app.share.PendingResultTracker;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Map;

/**
 * An API call that runs a pending API method call and reports failures to it.
 */
public final class ApiCallRunner extends ApiCall {

    public final PendingApiCall pendingResult;

    public ApiCallRunner(PendingApiCall pendingResult) {
        super(1);
        this.pendingResult = pendingResult;
    }

    @Override
    public void onFailure(Status status) {
        // setFailed can throw IllegalStateException. That case is only logged, so it does not
        // escape the failure callback.
        try {
            this.pendingResult.setFailed(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public void onException(RuntimeException e) {
        // Code 10, with a text that a_2.p builds from the exception's simple class name, the
        // separator ": " and its localized message.
        Status status = new Status(10,
                androidx.compose.foundation.layout.a_2.p(e.getClass().getSimpleName(), ": ", e.getLocalizedMessage()),
                null, null);
        try {
            this.pendingResult.setFailed(status);
        } catch (IllegalStateException ex) {
            Log.w("ApiCallRunner", "Exception reporting failure", ex);
        }
    }

    @Override
    public void execute(ClientConfigBlock context) throws DeadObjectException {
        try {
            PendingApiCall pendingResult = this.pendingResult;
            RemoteClient client = context.client;
            try {
                pendingResult.run(client);
            } catch (DeadObjectException e) {
                // DeadObjectException is a subclass of RemoteException, so it must be caught
                // first. The pending call is failed and the exception is rethrown, so the caller
                // also learns that the remote side is gone.
                pendingResult.setFailed(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e) {
                // Any other remote error only fails the pending call with code 8 and is not
                // rethrown.
                pendingResult.setFailed(new Status(8, e.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e) {
            // A runtime exception from run or from setFailed is turned into a code 10 failure
            // through onException.
            onException(e);
        }
    }

    @Override
    public void trackPending(PendingResultTracker context, boolean useActiveTask) {
        // The flag is boxed so it can be the map value for this pending call. Per the Map
        // contract, tracking the same pending call again replaces the earlier flag.
        Boolean map = useActiveTask;
        ((Map) context.pendingResults).put(this.pendingResult, map);
        BasePendingResult pr = this.pendingResult;
        // Registers, through N, a TrackedResultListener built with the same tracker that the map
        // entry was added to.
        pr.N(new TrackedResultListener(context, pr));
    }
}
