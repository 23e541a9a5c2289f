/*
 * Composable body that draws the filled search icon at 26 dp with a fixed content description.
 * MainTabsSingletons wraps it as lambda1 under the same key it passes to traceEventStart. Trace
 * events are emitted only while tracing is on.
 */
package app.ui.tabs;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SearchIconLambda implements Function2 {
   /**
    * Shared instance; the body holds no fields, so one object serves every use.
    */
   public static final SearchIconLambda INSTANCE = new SearchIconLambda();

   @Override
   public final Object invoke(Object composers, Object changed) {
      Composer composer = (Composer)composers;
      int flags = ((Number)changed).intValue();
      // When the low two bits equal 2 and the composer is skipping, the previous icon is kept.
      // Otherwise it is emitted again.
      if ((flags & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1542711218, flags, -1, "com.example.tvapp.android.ui.ComposableSingletons$MainTabsContainerScreenKt.lambda-2.<anonymous> (MainTabsContainerScreen.kt:189)");
         }

         IconKt.Icon_ww6aTOc(
            SearchKt.getSearch(Icons.Filled.INSTANCE),
            "Buscar",
            SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(26)),
            0L,
            composer,
            432,
            8
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
