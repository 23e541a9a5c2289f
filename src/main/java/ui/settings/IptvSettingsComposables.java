/*
 * Holds two composable lambdas, a settings title and a back icon. Each is built once when the
 * class loads and then shared by every caller.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IptvSettingsComposables {
    public static final ComposableLambda iptvSettingsTitleLambda;
    public static final ComposableLambda iptvSettingsBackLambda;

    static {
        IptvSettingsTitleComposable iptvSettingsTitleComposable = IptvSettingsTitleComposable.instance;
        // Each key is the same number the wrapped body passes to traceEventStart, which ties the
        // lambda's group to its trace event.
        iptvSettingsTitleLambda = ComposableLambdaKt.composableLambdaInstance(1232988268, false, iptvSettingsTitleComposable);
        IptvSettingsBackIconComposable iptvSettingsBackIconComposable = IptvSettingsBackIconComposable.instance;
        iptvSettingsBackLambda = ComposableLambdaKt.composableLambdaInstance(2138340235, false, iptvSettingsBackIconComposable);
    }
}
