/*
 * Composable body that builds a top app bar with a fixed title from DialogColors. It takes a back
 * callback, two category function references, a background color and three mutable states. It
 * hands these to two remembered composable lambdas: the navigation icon gets only the back
 * callback, and the actions area gets everything else. The bar's colors are read from the current
 * Material color scheme on each composition, so they follow theme changes.
 */
package ui.settings;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.account.ui.TopBarLambda;

public final class HiddenCategoriesScreenContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onBack;
    public final MutableState hiddenCategoriesState;
    public final kotlin.reflect.KFunction onCategoryClick;
    public final kotlin.reflect.KFunction onToggleAll;
    /**
     * A packed color value passed unchanged to the actions lambda; the bar's own colors come from
     * the theme, not from this field.
     */
    public final long backgroundColor;
    public final MutableState searchState;
    public final MutableState expandedState;

    public HiddenCategoriesScreenContent(kotlin.jvm.functions.Function0 function0, MutableState mutableState, kotlin.reflect.KFunction categoryAction, kotlin.reflect.KFunction categoryAction2, long j, MutableState mutableState2, MutableState mutableState3) {
        this.onBack = function0;
        this.hiddenCategoriesState = mutableState;
        this.onCategoryClick = categoryAction;
        this.onToggleAll = categoryAction2;
        this.backgroundColor = j;
        this.searchState = mutableState2;
        this.expandedState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int objIntValue = ((Number) obj2).intValue();
        // Skips to the group end when the change bits show no change and the composer allows
        // skipping, keeping the bar drawn last time.
        if ((objIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1139456694, objIntValue, -1, "com.example.radiovision.android.ui.settings.HiddenCategoriesScreen.<anonymous> (HiddenCategoriesScreen.kt:149)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int i = MaterialTheme.$stable;
            long background = materialTheme.getColorScheme(composer, i).getBackground_0d7_KjU();
            long onBackground = materialTheme.getColorScheme(composer, i).getOnBackground_0d7_KjU();
            // The container takes the scheme's background color. The navigation icon, title and
            // action icons all take onBackground. The scrolled-container slot, passed as 0L, is
            // left to the library default.
            TopAppBarColors topAppBarColors = topAppBarDefaults.topAppBarColors_zjMxDiM(background, 0L, materialTheme.getColorScheme(composer, i).getOnBackground_0d7_KjU(), onBackground, materialTheme.getColorScheme(composer, i).getOnBackground_0d7_KjU(), composer, TopAppBarDefaults.$stable << 15, 2);
            kotlin.jvm.functions.Function0 function0 = this.onBack;
            // Both slot lambdas go through rememberComposableLambda, so the same lambda objects
            // survive recomposition and only their captured values are updated.
            AppBarKt.TopAppBar_GHTll3U(DialogColors.topBarTitle, null, ComposableLambdaKt.rememberComposableLambda(1789717756, true, new TopBarLambda(8, function0), composer, 54), ComposableLambdaKt.rememberComposableLambda(-1788897179, true, new HiddenCategoriesTopBarActions(this.backgroundColor, this.hiddenCategoriesState, this.searchState, this.expandedState, this.onCategoryClick, this.onToggleAll), composer, 54), 0.0f, null, topAppBarColors, null, composer, 3462, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
