/*
 * Wraps CloseIconLambda.INSTANCE under the same key that body traces.
 */
package app.player;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MiniPlayerOverlayLambda {
    public static final ComposableLambda closeLambda = ComposableLambdaKt.composableLambdaInstance(-306623015, false, CloseIconLambda.INSTANCE);
}
