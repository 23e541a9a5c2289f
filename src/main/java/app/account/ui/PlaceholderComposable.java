/*
 * Backs two composable slots with one Function2 class that switches on kind. Kind 0 emits nothing,
 * and any other kind shows a notice in a muted colour saying the option is not yet available. Both
 * branches share the same skip check and trace bracketing, so only the emitted content differs.
 */
package app.account.ui;

import kotlin.Unit;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class PlaceholderComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Kind 0 is exposed as LAMBDA10_INSTANCE and kind 1 as LAMBDA9_INSTANCE. The singletons class
     * wraps each one under the field with the matching number.
     */
    public static final PlaceholderComposable LAMBDA10_INSTANCE = new PlaceholderComposable(0);
    public static final PlaceholderComposable LAMBDA9_INSTANCE = new PlaceholderComposable(1);
    public final int kind;

    public PlaceholderComposable(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int intValue;
        Composer composer;
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composerObject;
                intValue = ((Number) changed).intValue();
                // Even with no content, this branch still brackets trace events and calls
                // skipToGroupEnd when skipping, so the composer's group structure stays
                // consistent.
                if (((intValue & 3) != 2) || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1084593652, intValue, -1, "com.galvimex.radiovision.android.ui.account.ComposableSingletons$AccountScreenKt.lambda-10.<anonymous> (AccountScreen.kt:485)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerObject;
                intValue = ((Number) changed).intValue();
                if (((intValue & 3) != 2) || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(799463668, intValue, -1, "com.galvimex.radiovision.android.ui.account.ComposableSingletons$AccountScreenKt.lambda-9.<anonymous> (AccountScreen.kt:347)");
                    }
                    // The text colour comes from the current theme's onSurfaceVariant, read
                    // through the composer, so it follows theme changes on recomposition.
                    TextKt.Text__4IGK_g("Esta opci\u00f3n todav\u00eda no est\u00e1 disponible.", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurfaceVariant_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
