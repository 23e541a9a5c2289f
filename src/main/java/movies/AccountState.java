/*
 * A no-argument callback with two behaviours, chosen by the constructor used and stored in kind.
 * Kind 0 plays a long-press haptic and then passes the list element at the stored index to a
 * callback. Kind 1 pins the player's track selection for one track group to a single track, then
 * sets a toggle state to false. The fields are shared slots whose types depend on kind, so each
 * branch casts them back.
 */
package movies;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.hapticfeedback.HapticFeedbackType;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import app.player.PlayerOverlayKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountState implements Function0 {
    /**
     * 0 when built by the haptic constructor and 1 when built by the player constructor; invoke
     * branches on it.
     */
    public final int kind;
    public final Object $haptic;
    public final Object $accountViewModel$delegate;
    public final Object $exoPlayer;
    public final int $pin;

    public AccountState(HapticFeedback hapticFeedback, Function1 callback, List items, int index) {
        this.kind = 0;
        this.$haptic = hapticFeedback;
        this.$accountViewModel$delegate = callback;
        this.$exoPlayer = items;
        this.$pin = index;
    }

    public AccountState(ExoPlayer exoPlayer, Tracks.Group group, int trackIndex, MutableState toggleState) {
        this.kind = 1;
        this.$haptic = exoPlayer;
        this.$accountViewModel$delegate = group;
        this.$pin = trackIndex;
        this.$exoPlayer = toggleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 fires the haptic before the callback runs, and List.get throws if $pin is outside
        // the list's range.
        if (i == 0) {
            ((HapticFeedback) this.$haptic).performHapticFeedback_CdsT49E(HapticFeedbackType.Companion.getLongPress_5zf0vsI());
            ((Function1) this.$accountViewModel$delegate).invoke(((List) this.$exoPlayer).get(this.$pin));
        } else {
            ExoPlayer exoPlayer = (ExoPlayer) this.$haptic;
            // Rebuilds the current parameters with an override for the group's track type that
            // selects the track at $pin in that group, so the other selection settings are kept.
            exoPlayer.setTrackSelectionParameters(exoPlayer.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(((Tracks.Group) this.$accountViewModel$delegate).getMediaTrackGroup(), this.$pin)).build());
            // The toggle is cleared only after the new selection has been applied to the player.
            PlayerOverlayKt.setToggleValue((MutableState) this.$exoPlayer, false);
        }
        return Unit.INSTANCE;
    }
}
