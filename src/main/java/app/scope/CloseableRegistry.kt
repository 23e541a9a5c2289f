/*
 * Keeps registered AutoCloseables in insertion order under a lock. Once closed is set, a newly
 * registered closeable is closed at once instead of being stored.
 */
package app.scope

class CloseableRegistry {
    @Volatile private var closed = false
    private val lock = Any()
    private val map = LinkedHashMap<Any, Any>()
    private val closeables = LinkedHashSet<AutoCloseable>()

    fun register(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables.add(closeable) }
    }
    companion object {
        fun closeQuietly(closeable: AutoCloseable?) {
            // A null closeable is ignored, and an exception from close is rethrown wrapped in
            // RuntimeException.
            try { closeable?.close() } catch (t: Exception) { throw RuntimeException(t) }
        }
    }
}
