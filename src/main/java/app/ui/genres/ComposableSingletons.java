/*
 * Holds the genres screen's composable lambdas, created once when the class loads, each wrapping a
 * function object under a fixed key. Every composition therefore reuses the same instance instead
 * of allocating a new lambda. The false argument marks each one as untracked.
 */
package app.ui.genres;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda genresTitleLambda = ComposableLambdaKt.composableLambdaInstance(-23146819, false, GenresTitleLambda.INSTANCE);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1574504126, false, BackIconLambda.INSTANCE);
    public static final ComposableLambda lambdaThree = ComposableLambdaKt.composableLambdaInstance(1239481900, false, GenresItemLambdas.lambda3);
    public static final ComposableLambda lambdaFour = ComposableLambdaKt.composableLambdaInstance(-637643637, false, GenresItemLambdas.lambda4);
    public static final ComposableLambda lambdaFive = ComposableLambdaKt.composableLambdaInstance(327952899, false, LoadingPlaceholder.loadingInstance);
    public static final ComposableLambda lambdaSix = ComposableLambdaKt.composableLambdaInstance(1945640717, false, ErrorPlaceholder.errorInstance);
}
