/*
 * Applies a chosen subtitle color. It writes the int to the Compose state first, then persists it
 * to SharedPreferences with apply, which updates the in-memory preferences at once and writes to
 * disk in the background. Kind 0 and any value above 2 use subtitle_bg_color_base; kinds 1 and 2
 * use subtitle_text_color.
 */
package app.playback.subtitle;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableIntState;

public final class SubtitleColorSetter implements kotlin.jvm.functions.Function1 {
    public final MutableIntState colorState;
    public final int kind;
    public final SharedPreferences preferences;

    public SubtitleColorSetter(SharedPreferences sharedPreferences, MutableIntState mutableIntState, int kind) {
        this.kind = kind;
        this.preferences = sharedPreferences;
        this.colorState = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A Long argument is narrowed by intValue to its low 32 bits; a non-Number throws
        // ClassCastException before anything is written.
        final int value = ((Number) obj).intValue();
        switch (this.kind) {
            case 0:
                this.colorState.setIntValue(value);
                this.preferences.edit().putInt("subtitle_bg_color_base", value).apply();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.colorState.setIntValue(value);
                this.preferences.edit().putInt("subtitle_text_color", value).apply();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.colorState.setIntValue(value);
                this.preferences.edit().putInt("subtitle_text_color", value).apply();
                return kotlin.Unit.INSTANCE;
            // Kind 3 or any other unlisted value, negatives included, stores the background color,
            // the same as kind 0.
            default:
                this.colorState.setIntValue(value);
                this.preferences.edit().putInt("subtitle_bg_color_base", value).apply();
                return kotlin.Unit.INSTANCE;
        }
    }
}
