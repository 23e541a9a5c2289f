/*
 * Draws a caller-supplied string in bold as a composable body taking a Composer and changed flags.
 * Unlike the singleton text bodies, each instance carries its own text, fixed at construction, so
 * showing different text needs a new instance.
 */
package ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LegalDocumentText implements Function2 {
    /**
     * This value is passed straight to Text on every call that is not skipped. Because the field
     * is final, the text an instance shows never changes.
     */
    public final String text;

    public LegalDocumentText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        if((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1572049084, changed, -1, "com.galvimex.radiovision.android.ui.settings.LegalDocumentScreen.<anonymous>.<anonymous> (LegalDocumentScreen.kt:49)");
            }

            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g(this.text, null, 0, 0, null, bold, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0x30000, 0, 0x1FFDE);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}
