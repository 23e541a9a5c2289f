/*
 * Holds four shared composable lambda instances, created once when the class is initialized, each
 * wrapping a lambda object from another class so callers reuse one wrapper instead of building a
 * new one per composition.
 */
package movies;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * The first argument is the group key and the second the tracked flag, which is false for all
     * four.
     */
    public static final ComposableLambda retryButton = ComposableLambdaKt.composableLambdaInstance(419231311, false, MovieDetailLambdas.Companion.getMoviesRetryButton());
    public static final ComposableLambda loadingItem = ComposableLambdaKt.composableLambdaInstance(2114141965, false, MovieDetailLambdas.moviesLoadingItem);
    public static final ComposableLambda loadingIndicator = ComposableLambdaKt.composableLambdaInstance(-1741056133, false, LoadingIndicatorItem2.instance);
    public static final ComposableLambda gridViewIcon = ComposableLambdaKt.composableLambdaInstance(-258086524, false, GridViewIconLambda.instance);
}
