/*
 * Collects a set of fixed composable blocks as static ComposableLambda wrappers, each created once
 * when the class loads. Every wrapper pairs its own integer key with a block defined on another
 * class, and the false argument marks it as untracked. Readers share the same wrapper instances,
 * so reading a field never builds a new lambda.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ProviderComposables {
    /**
     * Static initializers run in the order written. Each one reads a static from another class,
     * which loads that class first. An exception there fails this class's initialization with
     * ExceptionInInitializerError and leaves every field here unusable.
     */
    public static final ComposableLambda buttonContentsF = ComposableLambdaKt.composableLambdaInstance(6483540, false, ButtonContents.providerButtonContentsF);
    public static final ComposableLambda buttonContentsJ = ComposableLambdaKt.composableLambdaInstance(1003597144, false, ButtonContents.providerButtonContentsJ);
    public static final ComposableLambda updateCheckingContent = ComposableLambdaKt.composableLambdaInstance(1252875545, false, UpdateCheckingContent.instance);
    public static final ComposableLambda dismissButtonText = ComposableLambdaKt.composableLambdaInstance(-598818803, false, DismissButtonText.instance);
    public static final ComposableLambda buttonContentsK = ComposableLambdaKt.composableLambdaInstance(1557878676, false, ButtonContents.providerButtonContentsK);
    public static final ComposableLambda buttonContentsL = ComposableLambdaKt.composableLambdaInstance(855282837, false, ButtonContents.providerButtonContentsL);
    public static final ComposableLambda updateButtonText = ComposableLambdaKt.composableLambdaInstance(1331412046, false, UpdateButtonText.instance);
    /**
     * Reads the provider-specific static on DragCallbacks, which is a different field from the one
     * SettingsComposables2 wraps.
     */
    public static final ComposableLambda dragCallbacksF = ComposableLambdaKt.composableLambdaInstance(-73779632, false, DragCallbacks.providerDragCallbacks);
    public static final ComposableLambda buttonContentsM = ComposableLambdaKt.composableLambdaInstance(-806857771, false, ButtonContents.providerButtonContentsM);
    public static final ComposableLambda buttonContentsG = ComposableLambdaKt.composableLambdaInstance(-361210862, false, ButtonContents.providerButtonContentsG);
    public static final ComposableLambda buttonContentsH = ComposableLambdaKt.composableLambdaInstance(1123373078, false, ButtonContents.providerButtonContentsH);
    public static final ComposableLambda closeButtonContent = ComposableLambdaKt.composableLambdaInstance(896906448, false, CloseButtonContent.instance);
    public static final ComposableLambda buttonContentsI = ComposableLambdaKt.composableLambdaInstance(-1241363369, false, ButtonContents.providerButtonContentsI);
}
