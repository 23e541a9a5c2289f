/*
 * Draws the main screen's top app bar as a composable lambda, with a title from
 * MainTabsSingletons.lambda0 and an actions area built by ListSlotContent from three selection
 * callbacks. The home, series and movies callbacks are only stored here and handed on to
 * ListSlotContent, and nothing in this class calls them. Colors are read from the current
 * MaterialTheme, so the bar follows theme changes on recomposition.
 */
package app.ui.tabs;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsetsSides;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import movies.ListSlotContent;

public final class MainTabsTopBar implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onSelectHome;
    public final kotlin.jvm.functions.Function0 $onSelectSeries;
    public final kotlin.jvm.functions.Function0 $onSelectMovies;

    public MainTabsTopBar(kotlin.jvm.functions.Function0 onSelectHome, kotlin.jvm.functions.Function0 onSelectSeries, kotlin.jvm.functions.Function0 onSelectMovies) {
        this.$onSelectHome = onSelectHome;
        this.$onSelectSeries = onSelectSeries;
        this.$onSelectMovies = onSelectMovies;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Uses the same skip rule as the other composable lambdas: low two change bits equal to 2
        // plus a skipping composer reuse the earlier output.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1299957924, intValue, -1, "com.example.streamapp.android.ui.MainTabsContainerScreen.<anonymous> (MainTabsContainerScreen.kt:159)");
            }
            // Keeps only the top side of the system-bar insets, so the bar sits below the status
            // bar and takes no bottom padding.
            WindowInsets insets = WindowInsetsKt.only_bOOhFvg(WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer2, 6), WindowInsetsSides.Companion.getTop_JoeWqyM());
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            // The container uses the theme's primary color, and both title and action content use
            // onPrimary. The two 0L arguments leave the scrolled-container and navigation-icon
            // colors at their defaults.
            TopAppBarColors colors = topAppBarDefaults.topAppBarColors_zjMxDiM(materialTheme.getColorScheme(composer2, stable).getPrimary_0d7_KjU(), 0L, 0L, materialTheme.getColorScheme(composer2, stable).getOnPrimary_0d7_KjU(), materialTheme.getColorScheme(composer2, stable).getOnPrimary_0d7_KjU(), composer2, TopAppBarDefaults.$stable << 15, 6);
            // ListSlotContent is built with variant 2 and the three callbacks and goes in the
            // actions slot. No navigation icon or scroll behavior is set, and 0.0f leaves the
            // expanded height at its default.
            AppBarKt.TopAppBar_GHTll3U(MainTabsSingletons.lambda0, null, null, ComposableLambdaKt.rememberComposableLambda(903805259, true, new ListSlotContent(this.$onSelectHome, this.$onSelectSeries, this.$onSelectMovies, 2), composer2, 54), 0.0f, insets, colors, null, composer2, 3078, 150);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
