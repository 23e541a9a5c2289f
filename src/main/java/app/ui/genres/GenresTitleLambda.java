/*
 * Composable title content that shows the text "Géneros" in bold, with the other Text parameters
 * passed as null or zero. ComposableSingletons wraps its single INSTANCE, and TopAppBarLambda
 * passes that wrapper to the app bar as its title.
 */
package app.ui.genres;

import kotlin.Unit;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

public final class GenresTitleLambda implements Function2 {
    public static final GenresTitleLambda INSTANCE = new GenresTitleLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the group when the changed bits report unchanged parameters and the composer
        // permits skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-23146819, intValue, -1, "com.example.mediaapp.android.ui.genres.ComposableSingletons$GenresScreenKt.lambda-1.<anonymous> (GenresScreen.kt:108)");
            }
            TextKt.Text__4IGK_g("Géneros", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
