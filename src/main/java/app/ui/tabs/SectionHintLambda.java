/*
 * Composable body that shows a fixed explanatory paragraph in the theme's bodyMedium style and
 * onSurfaceVariant color. MainTabsSingletons wraps it as lambda6 under the group key it traces
 * with. The work is skipped when the composer reports no change, and it is bracketed by trace
 * events only while a trace runs.
 */
package app.ui.tabs;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SectionHintLambda implements Function2 {
   public static final SectionHintLambda INSTANCE = new SectionHintLambda();

   @Override
   public final Object invoke(Object composers, Object changed) {
      Composer composer = (Composer)composers;
      int flags = ((Number)changed).intValue();
      // A value of 2 in the low two bits plus a skipping composer keeps the previous text. Any
      // other combination emits it again.
      if ((flags & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1241224289, flags, -1, "com.example.tvapp.android.ui.ComposableSingletons$MainTabsContainerScreenKt.lambda-7.<anonymous> (MainTabsContainerScreen.kt:268)");
         }

         MaterialTheme theme = MaterialTheme.INSTANCE;
         int themeFlags = MaterialTheme.$stable;
         // Read through the composer, so a theme change reaches the text on recomposition.
         TextStyle bodyMedium = theme.getTypography(composer, themeFlags).getBodyMedium();
         // Unlike the "No disponible" text, no font weight is set, so the style's own weight
         // applies. Apart from the text, color and style, the parameters are null or 0 and are
         // left to Text's defaults.
         TextKt.Text__4IGK_g(
            "Esta sección solo está disponible cuando la fuente IPTV incluye películas o series. Tu fuente actual es una lista M3U de canales en directo.",
            null,
            theme.getColorScheme(composer, themeFlags).getOnSurfaceVariant_0d7_KjU(),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            bodyMedium,
            composer,
            6,
            0,
            65530
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
