/*
 * Click handler for the series and movies entries. Outside TV mode it sets the screen flag to true
 * and switches to the chosen tab; in TV mode it only opens the dialog.
 */
package app.ui.tabs;

import androidx.compose.runtime.MutableState;

public final class SelectSectionAction implements kotlin.jvm.functions.Function0 {
    public final int $variant;
    public final boolean $isTvMode;
    public final MutableState<Boolean> $dialogVisible;
    public final kotlin.jvm.functions.Function1 $onTabChange;
    public final MutableState<Boolean> $currentScreen;

    public SelectSectionAction(boolean isTvMode, MutableState<Boolean> dialogVisible, kotlin.jvm.functions.Function1 onTabChange,
            MutableState<Boolean> currentScreen, int variant) {
        this.$variant = variant;
        this.$isTvMode = isTvMode;
        this.$dialogVisible = dialogVisible;
        this.$onTabChange = onTabChange;
        this.$currentScreen = currentScreen;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects SERIES, and any other value, not only 1, selects MOVIES; the two
        // branches differ only in the tab passed.
        switch (this.$variant) {
            case 0:
                // In TV mode neither the screen flag nor the tab changes; only the dialog state is
                // set to true.
                if (this.$isTvMode) {
                    MainTabsContainerScreenKt.setStateValue(this.$dialogVisible, true);
                } else {
                    // The flag is set before onTabChange runs, so the callback already sees the
                    // new value.
                    this.$currentScreen.setValue(true);
                    this.$onTabChange.invoke(MainTab.SERIES);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.$isTvMode) {
                    MainTabsContainerScreenKt.setStateValue(this.$dialogVisible, true);
                } else {
                    this.$currentScreen.setValue(true);
                    this.$onTabChange.invoke(MainTab.MOVIES);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
