/*
 * Composable body that shows a fixed, bold message in the theme's titleMedium style and onSurface
 * color. MainTabsSingletons wraps it as lambda5 under the same key it traces with. It lets earlier
 * output stand when nothing changed, and it brackets its work in trace events only while tracing
 * is active.
 */
package app.ui.tabs;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class NoContentLambda implements Function2 {
   public static final NoContentLambda INSTANCE = new NoContentLambda();

   @Override
   public final Object invoke(Object composers, Object changed) {
      Composer composer = (Composer)composers;
      int flags = ((Number)changed).intValue();
      // A value of 2 in the low two bits, together with a skipping composer, keeps the earlier
      // text. Any other mask value, or a non-skipping composer, emits it again.
      if ((flags & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1391365632, flags, -1, "com.example.tvapp.android.ui.ComposableSingletons$MainTabsContainerScreenKt.lambda-6.<anonymous> (MainTabsContainerScreen.kt:260)");
         }

         MaterialTheme theme = MaterialTheme.INSTANCE;
         // Read once and passed to both the typography lookup and the color-scheme lookup below.
         int themeFlags = MaterialTheme.$stable;
         // Typography and colors are read through the composer, so the text follows theme changes
         // when recomposed.
         TextStyle titleMedium = theme.getTypography(composer, themeFlags).getTitleMedium();
         FontWeight bold = FontWeight.Companion.getBold();
         // Only the text, color, weight and style are supplied. The other parameters are null, 0
         // or false, and the final mask leaves them to Text's defaults.
         TextKt.Text__4IGK_g(
            "No disponible",
            null,
            theme.getColorScheme(composer, themeFlags).getOnSurface_0d7_KjU(),
            0L,
            null,
            bold,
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
            titleMedium,
            composer,
            196614,
            0,
            65498
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
