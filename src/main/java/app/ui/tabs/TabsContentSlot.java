/*
 * One composable lambda class serves four unrelated slots, chosen by a variant number, and the
 * single stored state object is cast to a different type in each branch. Variant 0 draws a tab's
 * label, 1 hosts the account screen's snackbars, 2 draws a fixed failed-download message inside an
 * update dialog, and every other value shows how much cached video will be removed. A caller must
 * pair each variant with the matching state type, or the cast throws ClassCastException when the
 * slot is drawn.
 */
package app.ui.tabs;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.unit.TextUnitKt;
import app.account.ui.AccountScreenLambda;
import ui.settings.AppUpdateDialogsKt;

import java.util.Arrays;

public final class TabsContentSlot implements kotlin.jvm.functions.Function2 {
    public final int $variant;
    /**
     * Its type depends on $variant: MainTab for 0, SnackbarHostState for 1, unused for 2, and
     * MutableLongState for all other values.
     */
    public final Object $contentState;

    public TabsContentSlot(Object contentState, int variant) {
        this.$variant = variant;
        this.$contentState = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$variant;
        Object state = this.$contentState;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Every branch uses the same skip rule: low two change bits equal to 2 plus a
                // skipping composer reuse the earlier output.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-480802355, intValue, -1, "com.example.streamapp.android.ui.MainTabsContainerScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainTabsContainerScreen.kt:236)");
                    }
                    // Draws the tab label at 13 sp, with all other text settings at their
                    // defaults.
                    TextKt.Text__4IGK_g(((MainTab) state).label, null, 0L, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1748110417, intValue2, -1, "com.example.streamapp.android.ui.account.AccountScreen.<anonymous> (AccountScreen.kt:128)");
                    }
                    // Snackbars shown on this SnackbarHostState are drawn with the content lambda
                    // from AccountScreenLambda.
                    SnackbarHostKt.SnackbarHost((SnackbarHostState) state, null, AccountScreenLambda.INSTANCE.getSnackbarContent(), composer2, 390, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1943959208, intValue3, -1, "com.example.streamapp.android.ui.settings.AppUpdateDialogs.<anonymous> (AppUpdateDialogs.kt:118)");
                    }
                    // The message is a fixed Spanish string and ignores the stored state, so any
                    // object, even null, works for this variant.
                    AppUpdateDialogsKt.UpdateDialogBody("No se pudo descargar la actualización. Comprueba la conexión e inténtalo de nuevo.", composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-498340429, intValue4, -1, "com.example.streamapp.android.ui.settings.VideoCacheSection.<anonymous> (VideoPlayerSettingsScreen.kt:335)");
                    }
                    // Bytes are divided by 1048576 to give megabytes with one decimal, so 5767168
                    // bytes gives 5.5 MB. String.format without a Locale uses the default locale,
                    // so the decimal separator may be a comma. The long state is read during
                    // composition, so a change to it recomposes this text.
                    TextKt.Text__4IGK_g("Se borrarán " + String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(((MutableLongState) state).getLongValue() / 1048576.0d)}, 1)) + " de vídeo descargado. No pierdes nada: se volverá a descargar al reproducir.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
