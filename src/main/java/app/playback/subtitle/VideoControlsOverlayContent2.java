/*
 * Composes a modal navigation drawer whose drawer pane is VideoDrawerContent and whose main area
 * is VideoControlsLayoutContent, splitting the 34 captured values between them. The ten
 * drawer-only values (drag threshold, paddings, seek steps and five callbacks) go to the drawer
 * pane, and the other 24, including drawerState, go to the controls. The same DrawerState reaches
 * both the drawer call and the controls, so anything in the controls that opens or closes the
 * drawer acts on this drawer. Nothing here reads the values; it only routes them.
 */
package app.playback.subtitle;

import android.media.AudioManager;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: VideoPlayerScreen.kt */
public final class VideoControlsOverlayContent2 implements kotlin.jvm.functions.Function2 {
    public final DrawerState drawerState;
    public final float dragThreshold;
    public final int seekStepShort;
    public final int seekStepLong;
    public final float topPadding;
    public final float bottomPadding;
    public final kotlin.jvm.functions.Function1 onSeekChange;
    public final kotlin.jvm.functions.Function1 onVolumeUp;
    public final kotlin.jvm.functions.Function1 onVolumeDown;
    public final kotlin.jvm.functions.Function1 onSeekTo;
    public final kotlin.jvm.functions.Function1 onCaptionSelected;
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final kotlin.jvm.functions.Function0 onCloseClick;
    public final String title;
    public final MutableState controlsVisible$delegate;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState isPlaying$delegate;
    public final MutableState isMuted$delegate;
    public final kotlin.jvm.functions.Function0 onSeekBack;
    public final kotlin.jvm.functions.Function0 onSeekForward;
    public final kotlin.jvm.functions.Function0 onRewind;
    public final kotlin.jvm.functions.Function0 onFastForward;
    public final kotlin.jvm.functions.Function0 onTogglePlay;
    /**
     * showControls and isLive are snapshot values, so a change reaches the controls only when this
     * content is rebuilt.
     */
    public final boolean showControls;
    public final boolean isLive;
    public final int maxVolume;
    public final AudioManager audioManager;
    public final MutableIntState volumeLevel;
    public final long duration;
    public final long position;
    public final kotlin.jvm.functions.Function1 onSeek;
    public final kotlin.jvm.functions.Function1 onVolumeChange;
    public final float swipeThreshold;
    public final MutableFloatState dragOffset;

    /**
     * Arguments are positional: the ten drawer values come first in this exact order, followed by
     * the control values.
     */
    public VideoControlsOverlayContent2(DrawerState drawerState, float dragThreshold, int seekStepShort, int seekStepLong, float topPadding, float bottomPadding, kotlin.jvm.functions.Function1 onSeekChange, kotlin.jvm.functions.Function1 onVolumeUp, kotlin.jvm.functions.Function1 onVolumeDown, kotlin.jvm.functions.Function1 onSeekTo, kotlin.jvm.functions.Function1 onCaptionSelected, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onCloseClick, String title, MutableState controlsVisible$delegate, kotlinx.coroutines.CoroutineScope scope, MutableState isPlaying$delegate, MutableState isMuted$delegate, kotlin.jvm.functions.Function0 onSeekBack, kotlin.jvm.functions.Function0 onSeekForward, kotlin.jvm.functions.Function0 onRewind, kotlin.jvm.functions.Function0 onFastForward, kotlin.jvm.functions.Function0 onTogglePlay, boolean showControls, boolean isLive, int maxVolume, AudioManager audioManager, MutableIntState volumeLevel, long duration, long position, kotlin.jvm.functions.Function1 onSeek, kotlin.jvm.functions.Function1 onVolumeChange, float swipeThreshold, MutableFloatState dragOffset) {
        this.drawerState = drawerState;
        this.dragThreshold = dragThreshold;
        this.seekStepShort = seekStepShort;
        this.seekStepLong = seekStepLong;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.onSeekChange = onSeekChange;
        this.onVolumeUp = onVolumeUp;
        this.onVolumeDown = onVolumeDown;
        this.onSeekTo = onSeekTo;
        this.onCaptionSelected = onCaptionSelected;
        this.onBackClick = onBackClick;
        this.onCloseClick = onCloseClick;
        this.title = title;
        this.controlsVisible$delegate = controlsVisible$delegate;
        this.scope = scope;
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

    /**
     * Each composition builds fresh VideoDrawerContent and VideoControlsLayoutContent objects from
     * the current fields. rememberComposableLambda keeps one lambda per key and swaps in the new
     * block, so the drawer sees updated values without a new lambda identity.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two flag bits equal 2 and skipping is allowed, neither lambda is rebuilt
        // and the drawer keeps its last content.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1810052853, intValue, -1, "com.example.mediaplayer.android.ui.video.VideoControlsOverlay.<anonymous>.<anonymous> (VideoPlayerScreen.kt:560)");
            }
            // VideoDrawerContent takes its values in a different order from this constructor, with
            // the paddings before the seek steps. Same-typed neighbours such as the two paddings
            // or the two seek steps would still compile if swapped, and an int seek step would
            // even widen silently into a float padding slot.
            ComposableLambda drawerContent = ComposableLambdaKt.rememberComposableLambda(-1391038766, true, new VideoDrawerContent(this.dragThreshold, this.topPadding, this.bottomPadding, this.seekStepShort, this.seekStepLong, this.onSeekChange, this.onVolumeUp, this.onVolumeDown, this.onSeekTo, this.onCaptionSelected), composer, 54);
            // The controls lambda is remembered under the same key VideoControlsLayoutContent uses
            // for its trace. The true argument enables drawer gestures, so the pane can be dragged
            // open as well as opened through drawerState.
            NavigationDrawerKt.ModalNavigationDrawer_FHprtrg(drawerContent, null, this.drawerState, true, 0L, ComposableLambdaKt.rememberComposableLambda(679152301, true, new VideoControlsLayoutContent(this.onBackClick, this.onCloseClick, this.title, this.controlsVisible$delegate, this.scope, this.drawerState, this.isPlaying$delegate, this.isMuted$delegate, this.onSeekBack, this.onSeekForward, this.onRewind, this.onFastForward, this.onTogglePlay, this.showControls, this.isLive, this.maxVolume, this.audioManager, this.volumeLevel, this.duration, this.position, this.onSeek, this.onVolumeChange, this.swipeThreshold, this.dragOffset), composer, 54), composer, 199686, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
