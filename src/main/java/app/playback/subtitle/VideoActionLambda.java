/*
 * Bundles several unrelated click and gesture handlers into one no-argument callback. The variant
 * number picks the action, and its inputs come from three untyped fields whose types depend on
 * that variant. Each case casts target, payload and holder to what it needs, so objects passed for
 * the wrong variant fail with a ClassCastException when invoked, not when constructed. Every case
 * returns Unit.
 */
package app.playback.subtitle;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.unit.Dp;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import app.account.AuthViewModel;
import app.media.MediaStateUtils;
import app.player.PlayerOverlayKt;
import app.player.PlayerViewModel;
import app.ui.login.StartupLoaderKt;
import model2.LiveCategory;
import model2.Movie;

public final class VideoActionLambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object payload;
    public final /* synthetic */ Object holder;

    /**
     * This constructor stores its third argument as holder, while the other stores its second
     * argument as holder. The argument order therefore differs between the two, and Java picks
     * this one whenever the third argument is typed MutableState.
     */
    public /* synthetic */ VideoActionLambda(Object obj, Object obj2, MutableState mutableState, int i) {
        this.variant = i;
        this.target = obj;
        this.payload = obj2;
        this.holder = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj = this.holder;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (this.variant) {
            case 0:
                // The menu is marked expanded at once; the coroutine that receives the drawer
                // state is started in the target scope and may run after invoke returns.
                MutableState subtitleMenuExpanded$delegate = (MutableState) obj;
                subtitleMenuExpanded$delegate.setValue(Boolean.TRUE);
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) obj3, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenDrawerCoroutine((DrawerState) obj2));
                break;
            case 1:
                MediaStateUtils.clearPlayback((PlayerViewModel) obj3, (MutableState) obj);
                ((MutableState) obj2).setValue(Boolean.TRUE);
                break;
            case 2:
                ((SharedPreferences) obj3).edit().putBoolean((String) obj2, true).apply();
                ((MutableState) obj).setValue(Boolean.FALSE);
                break;
            case 3:
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) obj3, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> StartupLoaderKt.StartupLoader((Context) obj, (AuthViewModel) obj2, continuation));
                break;
            case 4:
                ((kotlin.jvm.functions.Function1) obj3).invoke((Movie) obj);
                ((kotlin.jvm.functions.Function0) obj2).invoke();
                break;
            case 5:
                ((HapticFeedback) obj3).performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
                ((kotlin.jvm.functions.Function1) obj).invoke((LiveCategory) obj2);
                break;
            case 6:
                ExoPlayer exoPlayer = (ExoPlayer) obj3;
                // Only the preferred audio language changes, because buildUpon copies the other
                // selection parameters. A null language on the Format clears the preference.
                exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon().setPreferredAudioLanguage(((Format) obj2).language).build());
                PlayerOverlayKt.setToggleValue((MutableState) obj, false);
                break;
            default:
                // A drag longer than 100dp fires the callback; the offset is reset either way.
                MutableFloatState dragOffset = (MutableFloatState) obj2;
                // For example, at a density of 2.0 the limit is 200px, so an offset of 150px only
                // resets. The comparison is strict, so exactly 200px does not fire either.
                if (dragOffset.getFloatValue() > ((PointerInputScope) obj3).toPx_0680j_4(Dp.constructor_impl(100))) {
                    ((kotlin.jvm.functions.Function0) obj).invoke();
                }
                dragOffset.setFloatValue(0.0F);
                break;
        }
        return unit;
    }

    public VideoActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.target = obj;
        this.holder = obj2;
        this.payload = obj3;
    }
}
