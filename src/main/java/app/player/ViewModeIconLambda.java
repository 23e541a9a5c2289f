/*
 * Draws the icon of one view-mode tab at 26 dp, taking the image and the content description from
 * the captured ViewModeTab.
 */
package app.player;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

/* compiled from: PlayerScreen.kt */
public final class ViewModeIconLambda implements kotlin.jvm.functions.Function2 {
    /**
     * The tab whose icon and description are read again on every run.
     */
    public final ViewModeTab item;

    public ViewModeIconLambda(ViewModeTab item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The icon is redrawn unless the low two bits of changed equal 2 and the composer may
        // skip.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(509740730, changed, -1, "com.example.tvapp.android.ui.player.ViewModeTabRow.<anonymous>.<anonymous>.<anonymous> (PlayerScreen.kt:1055)");
            }
            // The default mask 8 sets bit 3, so the 0L tint is ignored and Icon uses its default
            // tint. The size comes from the modifier.
            IconKt.Icon_ww6aTOc(this.item.getIcon(), this.item.getContentDescription(), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(26)), 0L, composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
