/*
 * Turns subtitles off on an ExoPlayer and then hides a dialog flag. Both kinds rebuild the track
 * selection parameters the same way. Kind 0 clears the flag through VideoPlayerKt.writeBoolState,
 * and every other kind clears it through PlayerOverlayKt.setToggleValue.
 */
package app.playback.subtitle;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.player.PlayerOverlayKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisableSubtitlesAction implements Function0 {

    public final ExoPlayer $player;
    public final MutableState $showTrackDialog;
    public final int kind;

    public DisableSubtitlesAction(ExoPlayer exoPlayer, MutableState mutableState, int i) {
        this.kind = i;
        this.$player = exoPlayer;
        this.$showTrackDialog = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Player player = this.$player;
                // Dropping the text overrides and the preferred text language removes any manual
                // subtitle choice.
                player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().clearOverridesOfType(C.TRACK_TYPE_TEXT).setPreferredTextLanguage(null).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build());
                // The flag is cleared only after the new parameters are applied, so a throw from
                // the player leaves the dialog open.
                VideoPlayerKt.writeBoolState(this.$showTrackDialog, false);
                return Unit.INSTANCE;
            default:
                Player overlayPlayer = this.$player;
                overlayPlayer.setTrackSelectionParameters(overlayPlayer.getTrackSelectionParameters().buildUpon().clearOverridesOfType(C.TRACK_TYPE_TEXT).setPreferredTextLanguage(null).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build());
                PlayerOverlayKt.setToggleValue(this.$showTrackDialog, false);
                return Unit.INSTANCE;
        }
    }
}
