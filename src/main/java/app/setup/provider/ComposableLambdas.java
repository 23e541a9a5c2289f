/*
 * Creates four reusable composable lambda singletons once, at class initialisation, each pairing a
 * fixed integer key with a content function and passing false as the tracked flag.
 */
package app.setup.provider;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Instancias de lambdas componibles reutilizables
public abstract class ComposableLambdas {

    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(336922969, false, LambdaContents.first);

    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1044448332, false, LambdaContents.second);

    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1567574315, false, LambdaContents.third);

    /**
     * This content comes from a getter rather than a LambdaContents field.
     */
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(2074512206, false, ChangeUserButtonContentKt.getChangeUserButtonContent());
}
