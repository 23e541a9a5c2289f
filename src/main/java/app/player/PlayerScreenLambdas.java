package app.player;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds nine composable lambdas for the player screen, built once when the class loads.
 * composableG wraps BackIconLambda under the key that body traces, 1689671257. Three getters
 * return composableD, composableF and composableG; the other fields are read directly.
 */
public abstract class PlayerScreenLambdas {
    public static final ComposableLambda composableA = ComposableLambdaKt.composableLambdaInstance(-715209836, false, PlayerComposableSource.playerScreenLambda1);
    public static final ComposableLambda composableB = ComposableLambdaKt.composableLambdaInstance(1741946624, false, ComposableLambdaSource.playerScreenLambda2);
    public static final ComposableLambda composableC = ComposableLambdaKt.composableLambdaInstance(1571107167, false, ComposableLambdaSource.playerScreenLambda3);
    public static final ComposableLambda composableD = ComposableLambdaKt.composableLambdaInstance(1145978941, false, ComposableLambdaSource.playerScreenLambda4);
    public static final ComposableLambda composableE = ComposableLambdaKt.composableLambdaInstance(702929916, false, PlayerComposableSource.playerScreenLambda5);
    public static final ComposableLambda composableF = ComposableLambdaKt.composableLambdaInstance(122593089, false, ComposableLambdaSource.playerScreenLambda6);
    /**
     * Keep this key equal to the one in BackIconLambda's trace call if either changes.
     */
    public static final ComposableLambda composableG = ComposableLambdaKt.composableLambdaInstance(1689671257, false, BackIconLambda.INSTANCE);
    public static final ComposableLambda composableH = ComposableLambdaKt.composableLambdaInstance(-1398328497, false, PlayerComposableSource.playerScreenLambda8);
    public static final ComposableLambda composableI = ComposableLambdaKt.composableLambdaInstance(-1046925630, false, PlayerComposableSource.playerScreenLambda9);

    /**
     * These getters return the same static instances on every call, so callers share one lambda
     * rather than receiving copies.
     */
    public static ComposableLambda getSecondaryLambda() {
        return composableD;
    }

    public static ComposableLambda getTertiaryLambda() {
        return composableF;
    }

    public static ComposableLambda getBackIconLambda() {
        return composableG;
    }
}
