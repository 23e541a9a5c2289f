/*
 * Draws the icon of one navigation tab, choosing the selected or the unselected artwork by whether
 * this tab is the selected one.
 */
package app.ui.tabs;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class NavTabIcon implements kotlin.jvm.functions.Function2 {
    public final MainTab $selectedTab;
    public final MainTab $tabItem;

    public NavTabIcon(MainTab selectedTab, MainTab tabItem) {
        this.$selectedTab = selectedTab;
        this.$tabItem = tabItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && ((Composer) obj).getSkipping()) {
            ((Composer) obj).skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(259471178, intValue, -1, "com.example.streamapp.android.ui.MainTabsContainerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainTabsContainerScreen.kt:230)");
            }
            // Tabs are compared by reference with ==. For example, with SERIES selected, the
            // SERIES item shows selectedIcon and every other item shows unselectedIcon. The label
            // doubles as the content description, and the icon is fixed at 26 dp with the default
            // tint.
            IconKt.Icon_ww6aTOc(this.$selectedTab == this.$tabItem ? this.$tabItem.selectedIcon : this.$tabItem.unselectedIcon, this.$tabItem.label, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(26)), 0L, (Composer) obj, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
