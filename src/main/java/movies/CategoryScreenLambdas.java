package movies;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the two composable singletons for the category screen, each wrapping a shared block under
 * a fixed key that matches the block's own trace key.
 */
public abstract class CategoryScreenLambdas {
    public static final ComposableLambda backIconLambda;
    public static final ComposableLambda checkIconLambda;

    static {
        ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(1670092033, false, BackIconLambda.instance);
        backIconLambda = backIcon;
        ComposableLambda checkIcon = ComposableLambdaKt.composableLambdaInstance(301222643, false, CheckIconLambda.instance);
        checkIconLambda = checkIcon;
    }
}
