/*
 * Holds three composable lambda instances that are created once when the class loads: a cast label
 * and two contents taken from PlayerComposableSource. Each one has a fixed key and is created with
 * tracking set to false, and callers such as AppBarContentLambda reuse the same objects.
 */
package app.player;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: AndroidTvCastDialog.kt */
public abstract class ComposableLambdas {
    public static final ComposableLambda castLabelLambda = ComposableLambdaKt.composableLambdaInstance(-203730048, false, CastLabelLambda.INSTANCE);
    public static final ComposableLambda labelLambda = ComposableLambdaKt.composableLambdaInstance(164425657, false, PlayerComposableSource.labelContent);
    public static final ComposableLambda textLambda = ComposableLambdaKt.composableLambdaInstance(813018427, false, PlayerComposableSource.textContent);
}
