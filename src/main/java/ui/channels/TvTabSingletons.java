/*
 * Holds three shared composable lambdas. Each wraps a singleton body under a fixed integer key and
 * is created once during class initialization.
 */
package ui.channels;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TvTabSingletons {
    public static final ComposableLambda scrollToTopLambda;
    public static final ComposableLambda tvTabLambda2;
    /**
     * This key equals the trace key that CategoryIconLambda reports in its own body.
     */
    public static final ComposableLambda categoryLambda = ComposableLambdaKt.composableLambdaInstance(-1514400721, false, CategoryIconLambda.INSTANCE);


    static {
        tvTabLambda2 = ComposableLambdaKt.composableLambdaInstance(373682596, false, TvTabSnackbar.INSTANCE);
        // This key likewise equals the trace key reported by ScrollToTopIconLambda.
        scrollToTopLambda = ComposableLambdaKt.composableLambdaInstance(710437144, false, ScrollToTopIconLambda.INSTANCE);

    }
}
