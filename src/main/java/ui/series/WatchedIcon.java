/*
 * Composable content for the series-level watched toggle. When watched is true it draws a 22 dp
 * Verified icon in the accent color, described as "Marcar como no vista". Otherwise it draws a 22
 * dp Visibility icon in white, described as "Marcar como vista". It matches EpisodeWatchedIcon
 * except for the size, the untoggled tint and the ending of the descriptions.
 */
package ui.series;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VerifiedKt;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WatchedIcon implements Function2 {
    public final boolean watched;

    public WatchedIcon(boolean watched) {
        this.watched = watched;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1488154851, changedFlags, -1, "com.example.streamapp.android.ui.series.SeriesActionRow.<anonymous>.<anonymous> (SeriesDetailScreen.kt:605)");
            }
            ImageVector icon = this.watched ? VerifiedKt.getVerified(Icons.Filled.INSTANCE) : VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
            String description = this.watched ? "Marcar como no vista" : "Marcar como vista";
            // The tint is a packed Color held in a long. The accent or white choice follows the
            // same flag as the icon and the description.
            long tint = this.watched ? SeriesDetailComponents.getAccentColor() : Color.Companion.getWhite_0d7_KjU();
            IconKt.Icon_ww6aTOc(icon, description, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(22)), tint, composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
