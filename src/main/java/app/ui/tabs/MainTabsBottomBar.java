/*
 * Draws the main screen's bottom navigation bar as a composable lambda that takes a Composer and
 * change flags. It holds the TV-mode flag, the current tab, the tab-change callback and two shared
 * mutable states, and passes all of them unchanged into a NavigationBarContent lambda that fills
 * the bar. This class itself only sets the bar's black background and its bottom insets. Because
 * the states are MutableState objects shared with the caller, writes made by the bar's content are
 * seen by whoever created them.
 */
package app.ui.tabs;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsSides;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

public final class MainTabsBottomBar implements kotlin.jvm.functions.Function2 {
    public final boolean $isTvMode;
    public final MainTab $currentTab;
    public final kotlin.jvm.functions.Function1 $onTabChange;
    public final MutableState<Boolean> $sheetVisible;
    public final MutableState<TabType> $currentScreen;

    public MainTabsBottomBar(MutableState<Boolean> sheetVisible, MutableState<TabType> currentScreen,
            kotlin.jvm.functions.Function1 onTabChange, MainTab currentTab, boolean isTvMode) {
        this.$isTvMode = isTvMode;
        this.$currentTab = currentTab;
        this.$onTabChange = onTabChange;
        this.$sheetVisible = sheetVisible;
        this.$currentScreen = currentScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped and the earlier output kept when the low two change bits equal 2 and
        // the composer allows skipping; otherwise the bar is emitted.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1662210171, intValue, -1, "com.example.streamapp.android.ui.MainTabsContainerScreen.<anonymous> (MainTabsContainerScreen.kt:213)");
            }
            long containerColor = Color.Companion.getBlack_0d7_KjU();
            // Takes the system-bar insets and keeps only the bottom side, so the bar pads itself
            // above the navigation area but takes no padding for the status bar.
            WindowInsets insets = WindowInsetsKt.only_bOOhFvg(WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer2, 6), WindowInsetsSides.Companion.getBottom_JoeWqyM());
            // The content lambda is remembered by the composer, so the captured states and
            // callback reach NavigationBarContent across recompositions. The null, 0L and 0.0f
            // arguments leave modifier, content color and tonal elevation at the library defaults.
            NavigationBarKt.NavigationBar_HsRjFd4(null, containerColor, 0L, 0.0f, insets, ComposableLambdaKt.rememberComposableLambda(-580422028, true, new NavigationBarContent(this.$sheetVisible, this.$currentScreen, this.$onTabChange, this.$currentTab, this.$isTvMode), composer2, 54), composer2, 196656, 13);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
