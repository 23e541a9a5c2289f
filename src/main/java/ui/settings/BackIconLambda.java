/*
 * Draws the auto-mirrored back-arrow icon, labelled "Volver" for accessibility, as a composable
 * lambda of (Composer, changed flags) that callers share through one INSTANCE.
 */
package ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class BackIconLambda implements kotlin.jvm.functions.Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    public BackIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // icon from the last composition is kept, and skipToGroupEnd keeps the composer's group
        // structure balanced.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit;
        }
        // Trace events are emitted only while a trace is being recorded, and each start here is
        // matched by the traceEventEnd below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-413174210, i, -1, "com.galvimex.radiovision.android.ui.settings.ComposableSingletons$IptvSourcesScreenKt.lambda-2.<anonymous> (IptvSourcesScreen.kt:110)");
        }
        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Volver", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return unit;
        }
        return unit;
    }
}
