/*
 * Holds two shared composable lambdas, the back arrow and the check icon. Each wraps its singleton
 * body under the same key that body uses for tracing.
 */
package ui.series;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SeriesScreenComposables {
    public static final ComposableLambda arrowBackLambda = ComposableLambdaKt.composableLambdaInstance(1302456475, false, SeriesBackIconComposable.INSTANCE);
    public static final ComposableLambda checkLambda = ComposableLambdaKt.composableLambdaInstance(-1465478228, false, CheckIconComposable.INSTANCE);
}
