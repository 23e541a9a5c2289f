/*
 * Composable content that draws the auto-mirrored back arrow icon with the content description
 * "Volver". ComposableSingletons wraps the single INSTANCE under the same key that is passed to
 * traceEventStart here.
 */
package app.ui.genres;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits equal 2, no parameter changed, so if the composer allows skipping,
        // the group is skipped and nothing is redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing runs only while a composition trace is active, and the start and end calls
            // must stay paired around the icon.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1574504126, intValue, -1, "com.example.mediaapp.android.ui.genres.ComposableSingletons$GenresScreenKt.lambda-2.<anonymous> (GenresScreen.kt:105)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
