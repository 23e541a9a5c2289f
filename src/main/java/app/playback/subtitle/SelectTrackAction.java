/*
 * Selects one specific track from a chosen group as an override for that group's track type, then
 * closes the track dialog through VideoPlayerKt.writeBoolState.
 */
package app.playback.subtitle;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectTrackAction implements Function0 {

    public final ExoPlayer $player$inlined;
    public final TrackChoice $track$inlined;
    public final MutableState $showTrackDialog$inlined;

    public SelectTrackAction(ExoPlayer exoPlayer, TrackChoice trackChoice, MutableState mutableState) {
        this.$player$inlined = exoPlayer;
        this.$track$inlined = trackChoice;
        this.$showTrackDialog$inlined = mutableState;
    }

    @Override
    public final Object invoke() {
        Player player = this.$player$inlined;
        // setOverrideForType replaces any existing override of the same track type, so picking a
        // new track drops the previous manual choice. buildUpon keeps every other setting,
        // disabled track types included.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(this.$track$inlined.group.getMediaTrackGroup(), this.$track$inlined.trackIndex)).build());
        VideoPlayerKt.writeBoolState(this.$showTrackDialog$inlined, false);
        return Unit.INSTANCE;
    }
}
