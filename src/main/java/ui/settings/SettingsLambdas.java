/*
 * Holds the settings screen's composable lambdas as static fields, each built once when the class
 * is first initialised by wrapping a shared content object with composableLambdaInstance. Callers
 * read these fields instead of creating new lambdas, so every composition reuses the same
 * instances. The class is abstract and has no members besides these fields and their initialiser.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsLambdas {
    public static final ComposableLambda dismissButtonLambda;
    public static final ComposableLambda unavailableTextLambda;
    public static final ComposableLambda buttonContentLambda;
    public static final ComposableLambda acceptButtonLambda;
    public static final ComposableLambda unavailableLabelLambda;
    public static final ComposableLambda extraButtonContentLambda;
    public static final ComposableLambda titleTextLambda;
    public static final ComposableLambda closeIconLambda;

    static {
        // Each wrapper receives its own integer key and false as its tracked argument. The order
        // of these assignments has no effect, because no initialiser reads another field.
        dismissButtonLambda = ComposableLambdaKt.composableLambdaInstance(73761442, false, SettingsDismissButtonText.instance);
        unavailableTextLambda = ComposableLambdaKt.composableLambdaInstance(-2010838858, false, SettingsUnavailableText.instance);
        buttonContentLambda = ComposableLambdaKt.composableLambdaInstance(-1362611401, false, ButtonContents.settingsButtonContent);
        acceptButtonLambda = ComposableLambdaKt.composableLambdaInstance(-754901813, false, AcceptButtonContent.INSTANCE);
        unavailableLabelLambda = ComposableLambdaKt.composableLambdaInstance(1693937119, false, SettingsUnavailableLabel.instance);
        extraButtonContentLambda = ComposableLambdaKt.composableLambdaInstance(1870265376, false, ButtonContents.extraButtonContent);
        titleTextLambda = ComposableLambdaKt.composableLambdaInstance(16159525, false, SettingsTitleText.instance);
        closeIconLambda = ComposableLambdaKt.composableLambdaInstance(805119620, false, SettingsCloseIcon.instance);
    }
}
