/*
 * Draws the watched toggle icon in the action row. From one captured boolean it picks the icon, a
 * Spanish content description and the tint, then draws a 22 dp Icon. When the composer signals it
 * can skip, nothing is drawn and the group is closed.
 */
package movies;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VerifiedKt;
import androidx.compose.material.icons.outlined.VisibilityKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuHandler implements Function2 {
    public final boolean $watched;

    public MenuHandler(boolean watched) {
        this.$watched = watched;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = ((Number) p2).intValue();
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(606526836, i, -1, "com.example.mediaapp.android.ui.movies.ActionRow.<anonymous>.<anonymous> (MovieDetailScreen.kt:572)");
            }
            boolean watched = this.$watched;
            // When watched, the filled verified icon is shown; when not watched, the outlined
            // visibility icon.
            ImageVector verified = watched ? VerifiedKt.getVerified(Icons.Filled.INSTANCE) : VisibilityKt.getVisibility(Icons.Outlined.INSTANCE);
            // The description names the action a tap would take, so it is the opposite of the
            // current state: when watched, the text offers to mark the item as not seen.
            String description = watched ? "Marcar como no vista" : "Marcar como vista";
            // The accent colour marks the watched state and white is used otherwise, the same
            // pairing the heart icons in this package use.
            long tint = watched ? MoviesScreenKt.getAccentColor() : Color.Companion.getWhite_0d7_KjU();
            Modifier size_3ABfNKs = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(22));
            IconKt.Icon_ww6aTOc(verified, description, size_3ABfNKs, tint, composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
