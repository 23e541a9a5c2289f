/*
 * Repeats one of two modifier-only empty-state composables on recomposition. Kind 0 calls
 * EmptyHistoryState and every other kind calls EmptyContinueWatching. Both receive the stored
 * modifier, the given composer and the stored mask with bit 0 set.
 */
package app.ui.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import favorites.FavoritesScreenKt;

/**
 * Recompose callback for the empty-state composables that only take a modifier.
 */
public final class ModifierContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The parameter order is (modifier, changedFlags, kind), not the field order. Any kind value
     * other than 0, negative ones included, selects the favorites empty state.
     */
    public ModifierContent(Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer)firstArg;
        ((Integer)secondArg).getClass();
        switch (kind) {
            case 0: {
                int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                HistoryScreenKt.EmptyHistoryState(this.modifier, (Composer)composer, (int)modifier);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int modifier = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                FavoritesScreenKt.EmptyContinueWatching(this.modifier, (Composer)composer, (int)modifier);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
