/*
 * Draws the same white auto-mirrored back arrow, with the same content description, as
 * HistoryBackIconLambda; only the key sent with its trace events differs.
 * WatchedContentScreenLambdas wraps the single shared INSTANCE under key -1577101141, the same key
 * as those trace events.
 */
package app.ui.catalog;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

public final class WatchedBackIconLambda implements kotlin.jvm.functions.Function2 {

    public static final WatchedBackIconLambda INSTANCE = new WatchedBackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Drawing is skipped only when the low two bits of changed equal 2 and the composer can
        // skip; skipToGroupEnd then keeps the earlier icon.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1577101141, changed, -1, "com.example.streamapp.android.ui.catalog.ComposableSingletons$WatchedContentScreenKt.lambda-1.<anonymous> (WatchedContentScreen.kt:152)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
