/*
 * Creates two composable lambdas from PlayerComposableSource bodies when the class loads, each
 * under a distinct fixed key. The mini player reuses these shared instances instead of allocating
 * new ones.
 */
package app.player;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MiniPlayerLambdas {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;

    static {
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(-1063147670, false, PlayerComposableSource.miniPlayerLambdaOne);
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1029431231, false, PlayerComposableSource.miniPlayerLambdaTwo);
    }
}
