/*
 * Builds two composable lambdas once, in the static initializer, from PlayerComposableSource
 * bodies. Each has its own fixed key, and callers reuse these shared instances.
 */
package app.player;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ControlsLambdas {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;

    static {
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(-489423543, false, PlayerComposableSource.controlsLambdaOne);
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(1074543904, false, PlayerComposableSource.controlsLambdaTwo);
    }
}
