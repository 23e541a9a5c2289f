/*
 * Compares the center of the second rectangle with the bounds of the first, using one of three
 * rules shared through companion instances: full containment, a vertical band only, or a
 * horizontal band only. Every rule treats the far edge as outside.
 */
package app.reorder

import androidx.compose.ui.geometry.Rect

// Decides whether the dragged item's bounds reach the given item, in one of three ways selected by [id].
class RectHitTest(val id: Int) : (Rect, Rect) -> Boolean {
    override fun invoke(draggingItem: Rect, item: Rect): Boolean {
        when (id) {
            0 -> {
                // Rect.contains is half-open, so a center exactly on the right or bottom edge does
                // not count.
                return draggingItem.contains(item.center)
            }

            1 -> {
                val top: Float = draggingItem.top
                val bottom: Float = draggingItem.bottom
                val itemCenterY: Float = item.center.y
                // The band is half-open; with top 0 and bottom 100, a center at y 0 matches, but a
                // center at y 100 does not.
                return itemCenterY >= top && itemCenterY < bottom
            }

            else -> {
                val left: Float = draggingItem.left
                val right: Float = draggingItem.right
                val itemCenterX: Float = item.center.x
                return itemCenterX >= left && itemCenterX < right
            }
        }
    }

    companion object {
        @JvmField
        val containsCenter: RectHitTest = RectHitTest(0)

        @JvmField
        val verticalOverlap: RectHitTest = RectHitTest(1)

        @JvmField
        val horizontalOverlap: RectHitTest = RectHitTest(2)
    }
}
