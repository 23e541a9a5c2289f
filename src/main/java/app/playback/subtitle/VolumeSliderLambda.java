/*
 * A slider callback that turns a float fraction into a device volume step, stores it in shared int
 * state and applies it to the music stream. Both switch branches do the same work, so the variant
 * number does not change behaviour.
 */
package app.playback.subtitle;

import android.media.AudioManager;

import androidx.compose.runtime.MutableIntState;

import java.util.List;

import app.player.PlayerOverlayKt;

public final class VolumeSliderLambda implements kotlin.jvm.functions.Function1 {
    public final /* synthetic */ int variant;
    public final AudioManager audioManager;
    public final int maxVolume;
    public final MutableIntState volumeState;

    /**
     * Arguments arrive as maxVolume, manager, state, variant, not in field order.
     */
    public /* synthetic */ VolumeSliderLambda(int i, AudioManager audioManager, MutableIntState mutableIntState, int i2) {
        this.variant = i2;
        this.maxVolume = i;
        this.audioManager = audioManager;
        this.volumeState = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                int i = this.maxVolume;
                final AudioManager audioManager = this.audioManager;
                final MutableIntState mutableIntState = this.volumeState;
                final float floatValue = (Float) obj;
                List list = VideoPlayerKt.subtitleColors;
                // The int cast truncates: with maxVolume 15, 0.55 gives 8.25 and stores 8. Values
                // outside 0 to 1 are not clamped here.
                mutableIntState.setIntValue((int) (floatValue * i));
                // Stream type 3 is AudioManager.STREAM_MUSIC, and flags 0 show no system volume
                // UI. The value is read back from state so the system volume and the stored level
                // agree.
                audioManager.setStreamVolume(3, mutableIntState.getIntValue(), 0);
                break;
            default:
                int i2 = this.maxVolume;
                final AudioManager audioManager2 = this.audioManager;
                final MutableIntState mutableIntState2 = this.volumeState;
                final float floatValue2 = (Float) obj;
                int i3 = PlayerOverlayKt.classInitTrigger;
                mutableIntState2.setIntValue((int) (floatValue2 * i2));
                audioManager2.setStreamVolume(3, mutableIntState2.getIntValue(), 0);
                break;
        }
        return unit;
    }
}
