/*
 * The two public constructors fix the mode, so kind and target always match the casts in emit. The
 * view-model mode is the sink for loadMovies and publishes a list only while its generation is
 * current. The channel mode wraps each value with requestId as its index, then yields.
 */
package app.account

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

// Kind 0 stores a loaded list if its generation is still current; kind 1 forwards indexed values to a channel.
class EmitCollector private constructor(
    private val kind: Int,
    private val requestId: Int,
    private val target: Any
) : FlowCollector<Any?> {

    constructor(requestId: Int, target: CategoryMoviesViewModel) : this(0, requestId, target)

    constructor(target: SendChannel<IndexedValue<Any?>>, requestId: Int) : this(1, requestId, target)

    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            val movies = value as List<Any>
            val viewModel = target as CategoryMoviesViewModel
            // After a reset, refreshGeneration has moved on, so this stale list is dropped.
            if (requestId == viewModel.refreshGeneration) {
                viewModel.selectedCategoryId.value = movies
            }
            return
        }
        @Suppress("UNCHECKED_CAST")
        (target as SendChannel<IndexedValue<Any?>>).send(IndexedValue(requestId, value))
        // Suspends briefly after each send so other coroutines can run.
        yield()
    }
}
