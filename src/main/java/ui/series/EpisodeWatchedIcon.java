/*
 * Composable content that draws a 20 dp icon for an episode's watched toggle. When watched is true
 * it shows the Verified icon in the accent color, described as "Marcar como no visto". Otherwise
 * it shows the Visibility icon in the secondary text color, described as "Marcar como visto". So
 * the description names the opposite of the current state.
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
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EpisodeWatchedIcon implements Function2 {
    public final boolean watched;

    public EpisodeWatchedIcon(boolean watched) {
        this.watched = watched;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping; in every other case the icon is drawn.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1715091822, changedFlags, -1, "com.example.streamapp.android.ui.series.EpisodeRow.<anonymous>.<anonymous> (SeriesDetailScreen.kt:895)");
            }
            // One watched flag picks the icon, the description and the tint, so the three always
            // agree with each other.
            ImageVector icon = this.watched ? VerifiedKt.getVerified(Icons.Filled.INSTANCE) : VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
            String description = this.watched ? "Marcar como no visto" : "Marcar como visto";
            IconKt.Icon_ww6aTOc(icon, description, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), this.watched ? SeriesDetailComponents.getAccentColor() : SeriesDetailComponents.getSecondaryTextColor(), composer, 384, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, skipToGroupEnd lets Compose keep what this group emitted in the
            // previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
