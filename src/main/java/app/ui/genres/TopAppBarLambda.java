/*
 * Composable content for the genres screen's top bar. It builds bar colors from the shared
 * background color, with a white title and navigation icon. It then draws a TopAppBar with the
 * shared bold title and a navigation icon built from the back-click callback. That callback is
 * captured at construction and is only forwarded to TopBarLambda, so clicks reach whatever
 * function the screen passed in.
 */
package app.ui.genres;

import kotlin.Unit;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import app.account.ui.TopBarLambda;
import kotlin.jvm.functions.Function2;

public final class TopAppBarLambda implements Function2 {
    /**
     * This class never calls it; it is handed on to the navigation icon content.
     */
    public final kotlin.jvm.functions.Function0 $onBackClick;

    public TopAppBarLambda(kotlin.jvm.functions.Function0 function0) {
        this.$onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1205163777, intValue, -1, "com.example.mediaapp.android.ui.genres.GenresScreen.<anonymous> (GenresScreen.kt:102)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long j = GenresScreenKt.backgroundColor;
            Color.Companion companion = Color.Companion;
            long white_0d7_KjU = companion.getWhite_0d7_KjU();
            // The container color is GenresScreenKt.backgroundColor, and the two white values fill
            // the navigation-icon and title color slots; the slots passed as 0L are left to the
            // defaults.
            TopAppBarColors topAppBarColors = topAppBarDefaults.topAppBarColors_zjMxDiM(j, 0L, companion.getWhite_0d7_KjU(), white_0d7_KjU, 0L, composer, (TopAppBarDefaults.$stable << 15) | 3462, 18);
            ComposableLambda genresTitleLambda = ComposableSingletons.genresTitleLambda;
            kotlin.jvm.functions.Function0 function0 = this.$onBackClick;
            // rememberComposableLambda keeps one navigation-icon lambda under its key across
            // recompositions, so the bar does not get a new instance on each pass.
            AppBarKt.TopAppBar_GHTll3U(genresTitleLambda, null, ComposableLambdaKt.rememberComposableLambda(-896812421, true, new TopBarLambda(2, function0), composer, 54), null, 0.0f, null, topAppBarColors, null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
