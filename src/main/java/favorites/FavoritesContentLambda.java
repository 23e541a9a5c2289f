/*
 * Restart callback that re-enters FavoritesScreenKt.SeriesListContent with the ten values it
 * captured plus the flags, so a recomposition repeats the earlier call with the same arguments.
 */
package favorites;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library.SeriesRepository;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;
import java.util.Set;

// Recomposes the series list content with the captured arguments
public final class FavoritesContentLambda implements Function2 {
    public final List items;
    public final boolean selectable;
    public final boolean reorderable;
    public final SeriesRepository state;
    public final Map stations;
    public final Set selectedIds;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final Function2 content;
    public final kotlin.jvm.functions.Function1 onReorder;
    public final kotlin.jvm.functions.Function1 onBack;
    /**
     * Change flags from the original call; only their adjusted form reaches SeriesListContent.
     */
    public final int flags;

    /**
     * Parameter order mirrors SeriesListContent, and invoke forwards the fields in that same
     * order, so adding or moving a parameter must change both places together.
     */
    public FavoritesContentLambda(List items, boolean selectable, boolean reorderable, SeriesRepository state, Map stations, Set selectedIds, kotlin.jvm.functions.Function1 onDelete, Function2 content, kotlin.jvm.functions.Function1 onReorder, kotlin.jvm.functions.Function1 onBack, int flags) {
        this.items = items;
        this.selectable = selectable;
        this.reorderable = reorderable;
        this.state = state;
        this.stations = stations;
        this.selectedIds = selectedIds;
        this.onDelete = onDelete;
        this.content = content;
        this.onReorder = onReorder;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them; for example,
        // flags 6 becomes 7 on entry.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        FavoritesScreenKt.SeriesListContent(
                this.items,
                this.selectable,
                this.reorderable,
                this.state,
                this.stations,
                this.selectedIds,
                this.onDelete,
                this.content,
                this.onReorder,
                this.onBack,
                composer,
                updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
