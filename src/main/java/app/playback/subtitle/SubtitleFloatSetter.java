/*
 * Applies a subtitle float setting. It writes the value to the Compose state first, then persists
 * it to SharedPreferences with apply. Kind 0 stores subtitle_bg_alpha, kind 1
 * subtitle_bottom_padding, and any other kind subtitle_size.
 */
package app.playback.subtitle;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableFloatState;

public final class SubtitleFloatSetter implements kotlin.jvm.functions.Function1 {
    public final MutableFloatState floatState;
    public final int kind;
    public final SharedPreferences preferences;

    public SubtitleFloatSetter(SharedPreferences sharedPreferences, MutableFloatState mutableFloatState, int kind) {
        this.kind = kind;
        this.preferences = sharedPreferences;
        this.floatState = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A Double such as 0.75 is narrowed to a float; a non-Number throws ClassCastException
        // before either write.
        final float value = ((Number) obj).floatValue();
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                this.floatState.setFloatValue(value);
                this.preferences.edit().putFloat("subtitle_bg_alpha", value).apply();
                return unit;
            case 1:
                this.floatState.setFloatValue(value);
                this.preferences.edit().putFloat("subtitle_bottom_padding", value).apply();
                return unit;
            // Kind 2 and any other unlisted value, for example 7 or -1, store under subtitle_size.
            default:
                this.floatState.setFloatValue(value);
                this.preferences.edit().putFloat("subtitle_size", value).apply();
                return unit;
        }
    }
}
