/*
 * A no-argument callback that switches an ExoPlayer to one chosen track, then hides the track
 * dialog by writing false to its shared state.
 */
package app.playback.subtitle;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

public final class TrackOverrideLambda implements kotlin.jvm.functions.Function0 {
    public final MutableState showTrackDialog$delegate;
    public final ExoPlayer player;
    public final TrackChoice trackSelection;

    public TrackOverrideLambda(ExoPlayer exoPlayer, TrackChoice trackChoice, MutableState mutableState) {
        this.player = exoPlayer;
        this.trackSelection = trackChoice;
        this.showTrackDialog$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The group's track type is re-enabled before the override, because an override on a
        // disabled type would select nothing. setOverrideForType also drops any earlier override
        // for the same type, so picking another track replaces the previous choice.
        this.player.setTrackSelectionParameters(this.player.getTrackSelectionParameters().buildUpon().setTrackTypeDisabled(this.trackSelection.getGroup().getType(), false).setOverrideForType(new TrackSelectionOverride(this.trackSelection.getGroup().getMediaTrackGroup(), this.trackSelection.getTrackIndex())).build());
        MutableState mutableState = this.showTrackDialog$delegate;
        List list = VideoPlayerKt.subtitleColors;
        mutableState.setValue(Boolean.FALSE);
        return unit;
    }
}
