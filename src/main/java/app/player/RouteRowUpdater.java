/*
 * Restart lambda that re-invokes one of three composables with the arguments it captured, with
 * `kind` choosing which. Kind 0 redraws a cast route row, kind 1 redraws the hidden categories
 * screen, and any other kind redraws a settings row. The incoming changed value is ignored, and
 * the stored flags are reused instead.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.account.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import ui.settings.HiddenCategoriesScreen;
import ui.settings.SettingsScreen;

public final class RouteRowUpdater implements Function2 {
    /**
     * Changed flags from the original call; the same bits are sent on every restart.
     */
    public final int $$changed;
    public final Function0 $callback;
    public final boolean $enabled;
    // Route item, view model or label, depending on kind
    public final Object $viewModel;
    public final int kind;

    /**
     * This constructor always sets `kind` to 1 and takes a `HomeViewModel` for the hidden
     * categories screen.
     */
    public RouteRowUpdater(Function0 function0, boolean z, HomeViewModel homeViewModel, int i) {
        this.kind = 1;
        this.$callback = function0;
        this.$enabled = z;
        this.$viewModel = homeViewModel;
        this.$$changed = i;
    }

    public RouteRowUpdater(Object obj, boolean z, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.$viewModel = obj;
        this.$enabled = z;
        this.$callback = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0:
                // Each branch passes the stored flags with the low bit set through
                // `updateChangedFlags`, so the callee runs as a restart of the same call.
                AndroidTvCastDialogKt.CastRouteRow((CastRouteItem) this.$viewModel, this.$enabled, this.$callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                HiddenCategoriesScreen.HiddenCategoriesScreen(this.$callback, this.$enabled, (HomeViewModel) this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                SettingsScreen.SettingsRow((String) this.$viewModel, this.$enabled, this.$callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
