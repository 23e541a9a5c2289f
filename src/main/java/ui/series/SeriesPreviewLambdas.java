/*
 * Holds four more static composable lambdas, built once at class initialization with fixed keys
 * and tracking off. gridIconLambda wraps GridViewIconLambda.INSTANCE under the same key that
 * lambda reports when tracing, and badgeLambda wraps SeriesLoadingItem.
 */
package ui.series;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SeriesPreviewLambdas {
    public static final ComposableLambda placeholderLambda;
    public static final ComposableLambda previewLambda;
    public static final ComposableLambda badgeLambda;
    public static final ComposableLambda gridIconLambda;

    static {
        previewLambda = ComposableLambdaKt.composableLambdaInstance(1091061378, false, SeriesComposables.INSTANCE.getListRetryButton());
        placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-695369708, false, SeriesComposables.INSTANCE.getListHeaderItem());
        badgeLambda = ComposableLambdaKt.composableLambdaInstance(-1209969278, false, SeriesLoadingItem.INSTANCE);
        gridIconLambda = ComposableLambdaKt.composableLambdaInstance(-1280025060, false, GridViewIconLambda.INSTANCE);
    }
}
