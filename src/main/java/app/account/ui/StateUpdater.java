/*
 * Writes a progress value and a message into two Compose states, so a callback that reports
 * progress updates the UI. Both kinds store the Float into floatState and the String into
 * textState. The kind only decides whether LoadingScreen.placeholderCount is read first.
 */
package app.account.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import app.ui.login.LoadingScreen;

public final class StateUpdater implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final MutableFloatState floatState;
    public final MutableState textState;

    public StateUpdater(MutableFloatState mutableFloatState, MutableState mutableState, int i) {
        this.kind = i;
        this.floatState = mutableFloatState;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object progress, Object message) {
        int unused;
        switch (this.kind) {
            default:
                // Both casts happen before either state is written. A non-null argument of the
                // wrong type therefore throws ClassCastException and leaves both states unchanged.
                float floatValue = ((Float) progress).floatValue();
                String str = (String) message;
                unused = LoadingScreen.placeholderCount;
                this.floatState.setFloatValue(floatValue);
                this.textState.setValue(str);
                return Unit.INSTANCE;
            case 0:
                float floatValue2 = ((Float) progress).floatValue();
                String str2 = (String) message;
                this.floatState.setFloatValue(floatValue2);
                this.textState.setValue(str2);
                return Unit.INSTANCE;
        }
    }
}
