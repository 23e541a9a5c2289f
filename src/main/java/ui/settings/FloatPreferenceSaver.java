/*
 * Callback that writes the current value of a float Compose state into SharedPreferences under one
 * of four keys, chosen by the kind passed at construction. The state is read each time the
 * callback runs, so every call saves the latest value.
 */
package ui.settings;

import android.content.SharedPreferences;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;

public final class FloatPreferenceSaver implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the key: 0 is subtitle_size, 1 is subtitle_bg_alpha, 2 is buffer_duration, and any
     * other value is max_buffer_duration.
     */
    public final int kind;
    public final SharedPreferences preferences;
    public final MutableFloatState floatState;

    public FloatPreferenceSaver(SharedPreferences preferences, MutableFloatState floatState, int i) {
        this.kind = i;
        this.preferences = preferences;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        FloatState floatState = this.floatState;
        SharedPreferences preferences = this.preferences;
        switch (this.kind) {
            case 0:
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so invoke does not wait on storage.
                preferences.edit().putFloat("subtitle_size", floatState.getFloatValue()).apply();
                return unit;
            case 1:
                preferences.edit().putFloat("subtitle_bg_alpha", floatState.getFloatValue()).apply();
                return unit;
            case 2:
                preferences.edit().putFloat("buffer_duration", floatState.getFloatValue()).apply();
                return unit;
            default:
                preferences.edit().putFloat("max_buffer_duration", floatState.getFloatValue()).apply();
                return unit;
        }
    }
}
