/*
 * Wraps one MutableState with a kind that selects a single fixed write on each invoke. The write
 * is a flip, a set to true, false or null, or a call to a VideoPlayerKt or MediaStateUtils setter
 * with true or false. Many kinds do the same write, so several values behave identically. The
 * state must hold a Boolean for the flip and the boolean writes, and must accept null for kinds 17
 * to 19, 21 to 28 and the default.
 */
package app.setup.provider;

import C2.VideoPlayerKt;

import app.media.MediaStateUtils;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class VisibilityToggleAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public VisibilityToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState obj = this.state;
        switch (this.kind) {
            case 0:
                MutableState<Boolean> mutableState = (MutableState) obj;
                // Reads and negates the current Boolean, so true becomes false; a null value fails
                // on unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 1:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return unit;
            case 2:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return unit;
            case 3:
                // Kinds 3 and 7 both call setMaximized with false, and kind 5 calls it with true.
                VideoPlayerKt.setMaximized((MutableState) obj, false);
                return unit;
            case 4:
                List list = VideoPlayerKt.subtitleColors;
                ((MutableState) obj).setValue(Boolean.TRUE);
                return unit;
            case 5:
                VideoPlayerKt.setMaximized((MutableState) obj, true);
                return unit;
            case 6:
                List list2 = VideoPlayerKt.subtitleColors;
                ((MutableState) obj).setValue(Boolean.FALSE);
                return unit;
            case 7:
                VideoPlayerKt.setMaximized((MutableState) obj, false);
                return unit;
            case 8:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return unit;
            case 9:
                // Kind 9 passes false to setDrawerOpen, and kind 13 passes true.
                MediaStateUtils.setDrawerOpen((MutableState) obj, false);
                return unit;
            case 10:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return unit;
            case 11:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return unit;
            case 12:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return unit;
            case 13:
                MediaStateUtils.setDrawerOpen((MutableState) obj, true);
                return unit;
            case 14:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return unit;
            case 15:
                // Kind 15 passes true to setPlayerVisible, and kind 20 passes false.
                MediaStateUtils.setPlayerVisible((MutableState) obj, true);
                return unit;
            case 16:
                ((MutableState) obj).setValue(Boolean.TRUE);
                return unit;
            case 17:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            case 18:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            case 19:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            case 20:
                MediaStateUtils.setPlayerVisible((MutableState) obj, false);
                return unit;
            case 21:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            case 22:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            case 23:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            case 24:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            case 25:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            case 26:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            case 27:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            case 28:
                ((MutableState) obj).setValue((Object) null);
                return unit;
            // Any kind not listed, such as 29 or a negative value, also clears the state to null.
            default:
                ((MutableState) obj).setValue((Object) null);
                return unit;
        }
    }
}
