/*
 * Composable content that forces a left-to-right layout direction and renders
 * VideoControlsLtrContent inside it, passing on every value it was built with unchanged. It holds
 * no state of its own: the MutableState, MutableIntState and MutableFloatState fields are shared
 * with whoever created them and with the inner content, so writes made by the controls are seen by
 * the caller. VideoControlsOverlayContent2 creates it as the main content of a navigation drawer.
 */
package app.playback.subtitle;

import android.media.AudioManager;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

/* compiled from: VideoPlayerScreen.kt */
public final class VideoControlsLayoutContent implements kotlin.jvm.functions.Function2 {
    public final AudioManager audioManager;
    public final DrawerState drawerState;
    public final MutableState isMuted$delegate;
    public final MutableState isPlaying$delegate;
    public final int maxVolume;
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final kotlin.jvm.functions.Function0 onCloseClick;
    public final kotlin.jvm.functions.Function0 onFastForward;
    public final kotlin.jvm.functions.Function0 onRewind;
    public final kotlin.jvm.functions.Function0 onSeekBack;
    public final kotlin.jvm.functions.Function0 onSeekForward;
    public final kotlin.jvm.functions.Function1 onSeek;
    public final kotlin.jvm.functions.Function1 onVolumeChange;
    public final kotlin.jvm.functions.Function0 onTogglePlay;
    /**
     * duration, position, showControls and isLive are copied values, not state, so a change
     * reaches the controls only when the enclosing content recomposes and builds a new instance.
     */
    public final long duration;
    public final long position;
    public final boolean showControls;
    /**
     * swipeThreshold and dragOffset are only passed on here; this class never reads them.
     */
    public final float swipeThreshold;
    public final MutableFloatState dragOffset;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState controlsVisible$delegate;
    public final String title;
    public final MutableIntState volumeLevel;
    public final boolean isLive;

    /**
     * The parameters come in a different order from the field declarations.
     * VideoControlsOverlayContent2 calls this constructor positionally, and invoke passes the
     * fields to VideoControlsLtrContent in this same order, so adding or moving a parameter must
     * be mirrored in both places.
     */
    public VideoControlsLayoutContent(kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onCloseClick, String title, MutableState controlsVisible$delegate, kotlinx.coroutines.CoroutineScope scope, DrawerState drawerState, MutableState isPlaying$delegate, MutableState isMuted$delegate, kotlin.jvm.functions.Function0 onSeekBack, kotlin.jvm.functions.Function0 onSeekForward, kotlin.jvm.functions.Function0 onRewind, kotlin.jvm.functions.Function0 onFastForward, kotlin.jvm.functions.Function0 onTogglePlay, boolean showControls, boolean isLive, int maxVolume, AudioManager audioManager, MutableIntState volumeLevel, long duration, long position, kotlin.jvm.functions.Function1 onSeek, kotlin.jvm.functions.Function1 onVolumeChange, float swipeThreshold, MutableFloatState dragOffset) {
        this.onBackClick = onBackClick;
        this.onCloseClick = onCloseClick;
        this.title = title;
        this.controlsVisible$delegate = controlsVisible$delegate;
        this.scope = scope;
        this.drawerState = drawerState;
        this.isPlaying$delegate = isPlaying$delegate;
        this.isMuted$delegate = isMuted$delegate;
        this.onSeekBack = onSeekBack;
        this.onSeekForward = onSeekForward;
        this.onRewind = onRewind;
        this.onFastForward = onFastForward;
        this.onTogglePlay = onTogglePlay;
        this.showControls = showControls;
        this.isLive = isLive;
        this.maxVolume = maxVolume;
        this.audioManager = audioManager;
        this.volumeLevel = volumeLevel;
        this.duration = duration;
        this.position = position;
        this.onSeek = onSeek;
        this.onVolumeChange = onVolumeChange;
        this.swipeThreshold = swipeThreshold;
        this.dragOffset = dragOffset;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and the composer can skip, the previous output is
        // reused and neither the provider nor the inner lambda is built.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key matches the key VideoControlsOverlayContent2 uses when it
                // remembers this lambda.
                ComposerKt.traceEventStart(679152301, intValue, -1, "com.example.mediaplayer.android.ui.video.VideoControlsOverlay.<anonymous>.<anonymous>.<anonymous> (VideoPlayerScreen.kt:588)");
            }
            // The controls are laid out left-to-right regardless of the locale.
            ProvidedValue<LayoutDirection> ltrDirection = CompositionLocalsKt.getLocalLayoutDirection().provides(LayoutDirection.Ltr);
            // The inner lambda is remembered under a fixed key, so recompositions update one
            // lambda instance instead of creating a new one. It is composed only inside the
            // provider, so LocalLayoutDirection reads there return Ltr, while content outside
            // keeps the locale direction.
            CompositionLocalKt.CompositionLocalProvider(ltrDirection, ComposableLambdaKt.rememberComposableLambda(555388397, true, new VideoControlsLtrContent(this.onBackClick, this.onCloseClick, this.title, this.controlsVisible$delegate, this.scope, this.drawerState, this.isPlaying$delegate, this.isMuted$delegate, this.onSeekBack, this.onSeekForward, this.onRewind, this.onFastForward, this.onTogglePlay, this.showControls, this.isLive, this.maxVolume, this.audioManager, this.volumeLevel, this.duration, this.position, this.onSeek, this.onVolumeChange, this.swipeThreshold, this.dragOffset), composer, 54), composer, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
