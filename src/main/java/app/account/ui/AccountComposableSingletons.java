/*
 * Holds the account screen's composable lambdas as static singletons. Each one is built once by
 * wrapping a stateless Function2 instance in a ComposableLambda, with a fixed key and tracking
 * turned off. Callers reuse these fields instead of creating new lambdas on every recomposition.
 * The wrapped instances draw a title, a close icon, status texts and button contents, and some of
 * them come from getters on another singleton.
 */
package app.account.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AccountComposableSingletons {

    /**
     * Class initialisation creates every lambda eagerly, so each wrapped instance or getter is
     * resolved as soon as this class loads.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-1264833355, false, AccountTitleComposable.INSTANCE);

    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(2126483220, false, CloseIconComposable.INSTANCE);

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1262451906, false, AccountScreenLambda.INSTANCE.getSnackbarContent());

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1752542114, false, SyncButtonContent.instance);

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-701980809, false, ManageSubscriptionButtonContent.instance);

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1096114745, false, DeleteAccountButtonContent.instance);

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(2113198716, false, AccountScreenLambda.INSTANCE.getDismissButtonContent());

    public static final ComposableLambda unavailableLambda = ComposableLambdaKt.composableLambdaInstance(-1493192299, false, UnavailableComposable.INSTANCE);

    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(799463668, false, PlaceholderComposable.LAMBDA9_INSTANCE);

    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1084593652, false, PlaceholderComposable.LAMBDA10_INSTANCE);

    public static final ComposableLambda syncingLambda = ComposableLambdaKt.composableLambdaInstance(-1943910264, false, SyncingAccountComposable.INSTANCE);
}
