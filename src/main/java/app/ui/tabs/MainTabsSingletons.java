/*
 * Holds nine composable lambdas for the main tabs screen, each built once at class initialization
 * around a shared INSTANCE and a fixed group key. Because they are static, every composition
 * reuses the same objects instead of allocating new ones. Keys match those passed to
 * traceEventStart by the wrapped bodies: lambda1 and SearchIconLambda both use -1542711218, and
 * lambda2 and AccountIconLambda both use -379291657.
 */
package app.ui.tabs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract, so it cannot be instantiated; only its static fields carry meaning.
 */
public abstract class MainTabsSingletons {
   public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(-952900320, false, MainTabsLambda1.INSTANCE);
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1542711218, false, SearchIconLambda.INSTANCE);
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-379291657, false, AccountIconLambda.INSTANCE);
   public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1408566506, false, SettingsIconLambda.INSTANCE);
   public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-704666220, false, MainTabsLambda5.INSTANCE);
   public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1391365632, false, NoContentLambda.INSTANCE);
   public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1241224289, false, SectionHintLambda.INSTANCE);
   public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(840163251, false, MainTabsLambda8.INSTANCE);
   public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-983259906, false, MainTabsLambda9.INSTANCE);
}
