/*
 * Builds a new SemaphoreSegment from an id and its previous segment, always passing 0 as the third
 * argument.
 */
package app.coroutines.sync

import kotlinx.coroutines.sync.SemaphoreSegment

internal object CreateSegmentFunction : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override operator fun invoke(id: Long, prev: SemaphoreSegment?) : SemaphoreSegment = 
        SemaphoreSegment(id, prev, 0)
}
