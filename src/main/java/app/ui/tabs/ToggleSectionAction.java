package app.ui.tabs;

import androidx.compose.runtime.MutableState;

public final class ToggleSectionAction implements b4.a_2 {
    public final boolean $isExpanded;
    public final b4.l_2 $onTabChange;
    public final MainTab $selectedTab;
    public final MutableState<Boolean> $dialogVisible;
    public final MutableState<Boolean> $loadingState;

    /**
     * Argument order differs from field order, and isExpanded comes last.
     */
    public ToggleSectionAction(MutableState<Boolean> dialogVisible, MutableState<Boolean> loadingState,
            b4.l_2 onTabChange, MainTab selectedTab, boolean isExpanded) {
        this.$isExpanded = isExpanded;
        this.$onTabChange = onTabChange;
        this.$selectedTab = selectedTab;
        this.$dialogVisible = dialogVisible;
        this.$loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // When expanded, only the dialog opens and the tab stays. When collapsed, loading is
        // cleared before the tab changes.
        if (this.$isExpanded) {
            MainTabsContainerScreenKt.setStateValue(this.$dialogVisible, true);
        } else {
            this.$loadingState.setValue(Boolean.FALSE);
            this.$onTabChange.invoke(this.$selectedTab);
        }
        return M3.C_2.a;
    }
}
