/*
 * Same segment factory as a lambda value, with the same arguments and result.
 */
package app.coroutines.sync

import kotlinx.coroutines.sync.SemaphoreSegment

internal val CreateSegmentFunctionAlt = { id: Long, prev: SemaphoreSegment? ->
    SemaphoreSegment(id, prev, 0)
}
