/*
 * Click handler for a tab item. When the expanded flag is set it only opens the dialog; otherwise
 * it clears the loading flag and switches to the stored tab.
 */
package app.ui.tabs;

import androidx.compose.runtime.MutableState;

public final class ToggleSectionAction implements kotlin.jvm.functions.Function0 {
    public final boolean $isExpanded;
    public final kotlin.jvm.functions.Function1 $onTabChange;
    public final MainTab $selectedTab;
    public final MutableState<Boolean> $dialogVisible;
    public final MutableState<Boolean> $loadingState;

    public ToggleSectionAction(MutableState<Boolean> dialogVisible, MutableState<Boolean> loadingState,
            kotlin.jvm.functions.Function1 onTabChange, MainTab selectedTab, boolean isExpanded) {
        this.$isExpanded = isExpanded;
        this.$onTabChange = onTabChange;
        this.$selectedTab = selectedTab;
        this.$dialogVisible = dialogVisible;
        this.$loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        if (this.$isExpanded) {
            // In this branch the tab and the loading state are left unchanged.
            MainTabsContainerScreenKt.setStateValue(this.$dialogVisible, true);
        } else {
            // Loading is cleared before onTabChange runs, so the callback already sees it as
            // false.
            this.$loadingState.setValue(Boolean.FALSE);
            this.$onTabChange.invoke(this.$selectedTab);
        }
        return kotlin.Unit.INSTANCE;
    }
}
