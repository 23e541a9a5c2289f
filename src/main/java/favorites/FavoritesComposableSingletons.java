/*
 * Holds a ComposableLambda wrapper for each fixed piece of favorites-screen content. Each field is
 * built once, when the class is first loaded, from a singleton INSTANCE and an integer key. For
 * every lambda shown, that key is the same number the lambda passes to traceEventStart, so the
 * trace events and the wrapper line up.
 */
package favorites;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: FavoritesScreen.kt */
public abstract class FavoritesComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1964532091, false, FirstSingletonLambda.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(4636150, false, SecondSingletonLambda.INSTANCE);
    /**
     * The fields are not in numeric order: lambda10 and lambda11 come before lambda3. This does no
     * harm, because each initializer reads only its own INSTANCE.
     */
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1215368824, false, ScrollToTopIcon10Lambda.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(758932536, false, RemoveFavoriteIcon36Lambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-855977206, false, EmptyStateTextLambda.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-2092835253, false, SectionInfoTextLambda.INSTANCE);
    /**
     * Several wrappers draw the same thing. lambda6, lambda9 and lambda10 all give the 28 dp
     * double-up arrow, and lambda7, lambda8 and lambda11 differ only in heart size.
     */
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(709619313, false, BackArrowIconLambda.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1351001362, false, ScrollToTopIcon28Lambda.INSTANCE);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-372653235, false, RemoveFavoriteIcon24Lambda.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-895994642, false, RemoveFavoriteIcon32Lambda.INSTANCE);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1398221745, false, ScrollToTopIcon28LambdaAlt.INSTANCE);
}
