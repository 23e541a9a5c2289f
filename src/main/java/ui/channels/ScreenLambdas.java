/*
 * Holds one shared composable lambda that wraps CategoryPickerSpacer.INSTANCE under a fixed key.
 * It is created once when the class loads.
 */
package ui.channels;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {
    public static final ComposableLambda screenLambda = ComposableLambdaKt.composableLambdaInstance(-1321987581, false, CategoryPickerSpacer.INSTANCE);

}
