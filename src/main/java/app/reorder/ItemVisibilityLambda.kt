/*
 * Bundles three captured values and a case number into a one-argument function object. Case 0
 * decides whether a laid-out item can take part in a reorder, and returns a Boolean. Every other
 * case calls registry.a(owner, observer) and returns an IdleState that wraps the observer, tagged
 * 1 or 2.
 */
package app.reorder

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize
import app.playback.subtitle.IdleState

// One-argument callback over three captured values, selected by [id].
class ItemVisibilityLambda(
    val registry: Any?,
    val owner: Any?,
    val observer: Any?,
    val id: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                val item = p0 as ItemInfo
                val itemOffset = item.offset
                // The item's integer offset becomes the float top-left corner, and its size gives
                // the extent; for example, offset (10, 20) with size 30x40 gives a Rect spanning x
                // 10..40 and y 20..60.
                val itemRect = Rect(
                    Offset(itemOffset.x.toFloat(), itemOffset.y.toFloat()),
                    item.size.toSize()
                )
                val registry = registry as FavoriteEffectAction
                val owner = owner as Rect
                val observer = observer as (ItemInfo) -> Boolean

                // All three checks must pass, and && short-circuits, so the key lookup and the
                // observer predicate run only when the hit test on owner and itemRect succeeds.
                val fits = registry.hitTest.invoke(owner, itemRect)
                        && registry.reorderableKeys.contains(item.key)
                        && observer(item)

                return fits
            }

            1 -> {
                registry as c.F_2
                owner as androidx.lifecycle.w
                observer as d.c_2
                registry.a(owner, observer)
                return IdleState(observer, 1)
            }

            else -> {
                registry as c.F_2
                owner as androidx.lifecycle.w
                observer as d.h_2
                registry.a(owner, observer)
                return IdleState(observer, 2)
            }
        }
    }
}
