/*
 * Creates, at class initialization, one shared composable lambda around
 * WatchedBackIconLambda.INSTANCE, keyed by the same value that body passes to traceEventStart.
 */
package app.ui.catalog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WatchedContentScreenLambdas {
    public static final ComposableLambda watchedLambda1 = ComposableLambdaKt.composableLambdaInstance(-1577101141, false, WatchedBackIconLambda.INSTANCE);
}
