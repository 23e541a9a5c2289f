/*
 * Re-runs SettingsScreen.SettingsScreenContent with the arguments it was first called with, as the
 * two-argument body Compose calls to recompose that content. The constructor captures nine
 * callbacks, an enabled flag, a MainTab, an extra-content function and two changed-flag words.
 * invoke passes all of them back unchanged except the flags, which are refreshed through
 * updateChangedFlags, and the incoming changed value itself is not used.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.tabs.MainTab;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenContent2 implements Function2 {
    public final Function0 onHideAll;
    public final Function0 onShowAll;
    public final Function0 onSelectAll;
    public final Function0 onClearSelection;
    public final Function0 onMoveToTop;
    public final Function0 onToggleVisibility;
    public final Function0 onRemove;
    public final Function0 onRestore;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final MainTab content;
    public final Function1 extraContent;
    public final int changedFlags;
    public final int changedFlags1;

    public SettingsScreenContent2(Function0 onHideAll, Function0 onShowAll, Function0 onSelectAll, Function0 onClearSelection, Function0 onMoveToTop, Function0 onToggleVisibility, Function0 onRemove, Function0 onRestore, Function0 onDismiss, boolean enabled, MainTab content, Function1 extraContent, int changedFlags, int changedFlags1) {
        this.onHideAll = onHideAll;
        this.onShowAll = onShowAll;
        this.onSelectAll = onSelectAll;
        this.onClearSelection = onClearSelection;
        this.onMoveToTop = onMoveToTop;
        this.onToggleVisibility = onToggleVisibility;
        this.onRemove = onRemove;
        this.onRestore = onRestore;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.content = content;
        this.extraContent = extraContent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).getClass();
        // Bit 0 is forced on before the update, so a stored changedFlags of 4 becomes 4 | 1 = 5.
        // The second flag word is updated without setting that bit.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        MainTab content = this.content;
        Function1 extraContent = this.extraContent;
        SettingsScreen.SettingsScreenContent(this.onHideAll, this.onShowAll, this.onSelectAll, this.onClearSelection, this.onMoveToTop, this.onToggleVisibility, this.onRemove, this.onRestore, this.onDismiss, this.enabled, content, extraContent, composer, updatedFlags, updatedFlags1);
        return Unit.INSTANCE;
    }
}
