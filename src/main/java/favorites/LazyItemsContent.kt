/*
 * Maps one lazy-list index to a reorderable row, picking the channel row or the movie row by the
 * kind fixed at construction. The two public constructors store the type-specific value, either
 * the selected id or the progress map, in one untyped field. Invoke casts both the item and that
 * value back. Callbacks and flags pass through to the row class unchanged.
 */
package favorites

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import model2.Channel
import model2.Movie
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * Contenido de cada elemento de la lista reordenable de favoritos: envuelve la
 * fila del canal o de la película en un [ReorderableItem] con el id como clave.
 */
class LazyItemsContent private constructor(
    private val kind: Int,  // 0 = Channel, 1 = Movie
    private val items: List<Any>,
    private val spec: ReorderableLazyListState,
    private val showRemove: Boolean,
    private val onSelect: (String) -> Unit,
    private val showDragHandle: Boolean,
    private val onMoveUp: (String) -> Unit,
    private val onRemove: (String) -> Unit,
    private val extra: Any  // selectedId (Channel) o progressMap (Movie)
) {
    /**
     * Channel form: kind 0, with selectedId kept as the extra value.
     */
    constructor(
        items: List<Channel>, spec: ReorderableLazyListState,
        selectedId: String, showRemove: Boolean, onSelect: (String) -> Unit,
        showDragHandle: Boolean, onMoveUp: (String) -> Unit,
        onRemove: (String) -> Unit
    ) : this(
        kind = 0, items = items, spec = spec,
        showRemove = showRemove, onSelect = onSelect,
        showDragHandle = showDragHandle, onMoveUp = onMoveUp,
        onRemove = onRemove, extra = selectedId
    )

    /**
     * Movie form: kind 1, with progressMap kept as the extra value.
     */
    constructor(
        items: List<Movie>, spec: ReorderableLazyListState,
        showRemove: Boolean, onSelect: (String) -> Unit, showDragHandle: Boolean,
        progressMap: Map<String, *>, onMoveUp: (String) -> Unit,
        onRemove: (String) -> Unit
    ) : this(
        kind = 1, items = items, spec = spec,
        showRemove = showRemove, onSelect = onSelect,
        showDragHandle = showDragHandle, onMoveUp = onMoveUp,
        onRemove = onRemove, extra = progressMap
    )

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The primary constructor is private, so kind is only ever 0 or 1, and the else branch
        // handles movies.
        if (kind == 0) {
            // index must lie within items; an index out of range throws IndexOutOfBoundsException.
            val item = items[index] as Channel
            val selectedId = extra as String
            // The channel id is the key that spec uses to track this item while it is dragged.
            scope.ReorderableItem(spec, item.id) { isDragging ->
                ChannelListRowContent(
                    item, selectedId, showRemove, onSelect,
                    showDragHandle, onMoveUp, onRemove
                )(this, isDragging)
            }
        } else {
            val item = items[index] as Movie
            val progressMap = extra as Map<String, *>
            scope.ReorderableItem(spec, item.id) { isDragging ->
                MovieListItemContent(
                    showRemove, onSelect, item, showDragHandle,
                    progressMap, onMoveUp, onRemove
                )(this, isDragging)
            }
        }
    }
}
