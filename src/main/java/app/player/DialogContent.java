/*
 * Re-invokes EpgColumnsViewKt.EpgEntryRow for recomposition, using the stored entry, two booleans,
 * callback and changed mask, so the same row is redrawn with the same arguments.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import model2.EpgEntry;

public final class DialogContent implements kotlin.jvm.functions.Function2 {
    public final int $changed;
    public final boolean $program;
    public final boolean $repeat;
    public final kotlin.jvm.functions.Function0 $value;
    public final EpgEntry $visible;

    public DialogContent(EpgEntry epgEntry, boolean z, boolean z2, kotlin.jvm.functions.Function0 function0, int i) {
        this.$visible = epgEntry;
        this.$repeat = z;
        this.$program = z2;
        this.$value = function0;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed mask gets its lowest bit set and goes through updateChangedFlags
        // before the row is called.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        EpgColumnsViewKt.EpgEntryRow(this.$visible, this.$repeat, this.$program, this.$value, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
