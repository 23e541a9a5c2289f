/*
 * Builds fourteen composable lambdas once, when the class loads, and exposes them as static fields
 * so every screen that uses them shares one instance of each. Each lambda wraps a body object
 * stored as a shared static field of another class, under a fixed key.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables {
    /**
     * Each field is final and is assigned exactly once in the static block below.
     */
    public static final ComposableLambda lambda_1;
    public static final ComposableLambda lambda_2;
    public static final ComposableLambda lambda_3;
    public static final ComposableLambda lambda_4;
    public static final ComposableLambda lambda_5;
    public static final ComposableLambda lambda_6;
    public static final ComposableLambda lambda_7;
    public static final ComposableLambda lambda_8;
    public static final ComposableLambda lambda_9;
    public static final ComposableLambda lambda_10;
    public static final ComposableLambda lambda_11;
    public static final ComposableLambda lambda_12;
    public static final ComposableLambda lambda_13;
    public static final ComposableLambda lambda_14;

    static {
        DragCallbacks dragCallbacks = DragCallbacks.lambda1Content;
        // The key identifies the lambda's group in the composition, so each lambda here is given
        // its own number.
        lambda_1 = ComposableLambdaKt.composableLambdaInstance(-1116387404, false, dragCallbacks);
        // lambda_1 and lambda_2 wrap two different bodies held by DragCallbacks, and lambda_3 and
        // lambda_4 wrap two held by ButtonContents.
        lambda_2 = ComposableLambdaKt.composableLambdaInstance(1770853942, false, DragCallbacks.lambda2Content);
        lambda_3 = ComposableLambdaKt.composableLambdaInstance(660776699, false, ButtonContents.lambda3Content);
        lambda_4 = ComposableLambdaKt.composableLambdaInstance(-43086276, false, ButtonContents.lambda4Content);
        lambda_5 = ComposableLambdaKt.composableLambdaInstance(1169254570, false, SortComparator.instance);
        // lambda_6 and lambda_7 wrap the back-arrow and vertical-dots icon bodies, and their keys
        // match the ones those bodies pass to traceEventStart.
        lambda_6 = ComposableLambdaKt.composableLambdaInstance(1871325001, false, ArrowBackIconComposable.instance);
        lambda_7 = ComposableLambdaKt.composableLambdaInstance(-1858799406, false, MoreVertIconComposable.instance);
        lambda_8 = ComposableLambdaKt.composableLambdaInstance(-1806992495, false, FavoritesInitJob.instance);
        lambda_9 = ComposableLambdaKt.composableLambdaInstance(-1354903596, false, CategoryIconComposable.instance);
        lambda_10 = ComposableLambdaKt.composableLambdaInstance(-712166062, false, EpgGridLabels.instance);
        lambda_11 = ComposableLambdaKt.composableLambdaInstance(-260077163, false, VisibilityIconComposable.INSTANCE);
        lambda_12 = ComposableLambdaKt.composableLambdaInstance(382660371, false, EmptyState.instance);
        lambda_13 = ComposableLambdaKt.composableLambdaInstance(834749270, false, VisibilityOffIconComposable.INSTANCE);
        lambda_14 = ComposableLambdaKt.composableLambdaInstance(-542366441, false, CategoryChips.instance);
    }
}
