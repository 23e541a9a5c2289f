/*
 * A hot signal that the stored session has ended.
 */
package app.auth

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells observers that the stored session died (its refresh was refused): [SessionRefresher]
 * emits on [events], and the auth view model collects [sessionEvents].
 */
class AuthSessionSource {
    /**
     * One extra buffer slot lets an emit go through without suspending while a collector is busy.
     * With no collector the event is dropped, because replay is zero.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * A read-only view of events.
     */
    val sessionEvents: SharedFlow<Unit> get() = events
}
