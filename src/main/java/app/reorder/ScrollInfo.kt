package app.reorder

/**
 * The max distance is a provider, so it is read on each use.
 */
data class ScrollInfo(
    val direction: ScrollDirection,
    val speedMultiplier: Float,
    val maxScrollDistanceProvider: () -> Float,
    val onScroll: suspend () -> Unit
) {
    companion object {
        // Scroll info that does not scroll at all.
        val DEFAULT: ScrollInfo = ScrollInfo(ScrollDirection.FORWARD, 0f, { 0f }, {})
    }
}
