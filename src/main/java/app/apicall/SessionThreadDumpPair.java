/*
 * Immutable pair of an android.support.v4.media.session.q_2 value and an
 * io.sentry.android.core.internal.threaddump.a_2 value. The constructor sets both once, and the
 * class has no behavior of its own.
 */
package app.apicall;

public final class SessionThreadDumpPair {

    public final android.support.v4.media.session.q_2 mediaSession;
    public final io.sentry.android.core.internal.threaddump.a_2 threadDumpSource;

    public SessionThreadDumpPair(android.support.v4.media.session.q_2 mediaSession, io.sentry.android.core.internal.threaddump.a_2 threadDumpSource) {
        this.mediaSession = mediaSession;
        this.threadDumpSource = threadDumpSource;
    }
}
