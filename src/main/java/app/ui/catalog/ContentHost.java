/*
 * Re-invokes watchedTabs with the captured host, index, count and onSelect when the Compose
 * runtime recomposes. It uses the composer it is given and the stored mask with bit 0 set and
 * passed through updateChangedFlags.
 */
package app.ui.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recompose callback for the watched-content tab row.
public final class ContentHost implements kotlin.jvm.functions.Function2 {
    public final WatchedTab host;
    public final int index;
    public final int count;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int changedFlags;

    public ContentHost(WatchedTab host, int index, int count, kotlin.jvm.functions.Function1 onSelect, int changedFlags) {
        this.host = host;
        this.index = index;
        this.count = count;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer)firstArg;
        ((Integer)secondArg).intValue();
        // The runtime's mask argument is only unboxed and then dropped. The re-call always derives
        // its mask from changedFlags.
        int host = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        WatchedContentScreenKt.watchedTabs(this.host, index, count, onSelect, (Composer)composer, (int)host);
        return kotlin.Unit.INSTANCE;
    }
}
