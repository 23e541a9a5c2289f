/*
 * No-argument action that writes a fixed value into one captured mutable state, chosen by kind.
 * Kinds 0 to 28 each have their own branch, and any other value, including a negative one, falls
 * to the default, which sets the series category state to true. Some branches write through a
 * setter of the screen that owns the state, others call setValue directly, and every branch
 * returns Unit.
 */
package movies;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.player.EpgAlertsViewKt;
import app.player.EpgColumnsViewKt;
import app.player.EpgGridKt;
import app.player.PlayerOverlayKt;
import app.player.PlayerScreenKt;
import ui.series.SeriesCategoryScreenKt;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * The kind is the second argument, and the first is the state each branch writes to.
     */
    public StateResetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                // Kind 0 clears the movie category flag through that screen's setter.
                MovieCategoryScreenKt.setFlag(this.state, false);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                // Kinds 1 to 6 go through the movie detail setter: 1 and 3 set true, while 2, 4, 5
                // and 6 set false.
                MovieDetailScreenKt.setFlag(this.state, true);
                return unit2;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                MovieDetailScreenKt.setFlag(this.state, false);
                return unit3;
            case 3:
                Unit unit4 = Unit.INSTANCE;
                MovieDetailScreenKt.setFlag(this.state, true);
                return unit4;
            case 4:
                Unit unit5 = Unit.INSTANCE;
                MovieDetailScreenKt.setFlag(this.state, false);
                return unit5;
            case 5:
                Unit unit6 = Unit.INSTANCE;
                MovieDetailScreenKt.setFlag(this.state, false);
                return unit6;
            case 6:
                Unit unit7 = Unit.INSTANCE;
                MovieDetailScreenKt.setFlag(this.state, false);
                return unit7;
            case 7:
                Unit unit8 = Unit.INSTANCE;
                // Kinds 7, 9, 16, 24, 25 and 28 write Boolean.FALSE directly, and kinds 8, 19 and
                // 26 write Boolean.TRUE.
                this.state.setValue(Boolean.FALSE);
                return unit8;
            case 8:
                Unit unit9 = Unit.INSTANCE;
                this.state.setValue(Boolean.TRUE);
                return unit9;
            case 9:
                Unit unit10 = Unit.INSTANCE;
                int i = EpgAlertsViewKt.NoneValue;
                this.state.setValue(Boolean.FALSE);
                return unit10;
            case 10:
                Unit unit11 = Unit.INSTANCE;
                // Kinds 10 to 13 store null, so the states passed for these kinds must accept a
                // null value.
                this.state.setValue(null);
                return unit11;
            case 11:
                Unit unit12 = Unit.INSTANCE;
                int i2 = EpgColumnsViewKt.zero;
                this.state.setValue(null);
                return unit12;
            case 12:
                Unit unit13 = Unit.INSTANCE;
                this.state.setValue(null);
                return unit13;
            case 13:
                Unit unit14 = Unit.INSTANCE;
                int i3 = EpgGridKt.emptyFlags;
                this.state.setValue(null);
                return unit14;
            case 14:
                Unit unit15 = Unit.INSTANCE;
                // Player overlay kinds: 14 and 17 clear its flag setter and 22 sets it, while 15
                // and 18 clear its toggle setter and 20 and 21 set it.
                PlayerOverlayKt.setFlagValue(this.state, false);
                return unit15;
            case 15:
                Unit unit16 = Unit.INSTANCE;
                PlayerOverlayKt.setToggleValue(this.state, false);
                return unit16;
            case 16:
                Unit unit17 = Unit.INSTANCE;
                this.state.setValue(Boolean.FALSE);
                return unit17;
            case 17:
                Unit unit18 = Unit.INSTANCE;
                PlayerOverlayKt.setFlagValue(this.state, false);
                return unit18;
            case 18:
                Unit unit19 = Unit.INSTANCE;
                PlayerOverlayKt.setToggleValue(this.state, false);
                return unit19;
            case 19:
                Unit unit20 = Unit.INSTANCE;
                int i4 = PlayerOverlayKt.defaultIndex;
                this.state.setValue(Boolean.TRUE);
                return unit20;
            case 20:
                Unit unit21 = Unit.INSTANCE;
                PlayerOverlayKt.setToggleValue(this.state, true);
                return unit21;
            case 21:
                Unit unit22 = Unit.INSTANCE;
                PlayerOverlayKt.setToggleValue(this.state, true);
                return unit22;
            case 22:
                Unit unit23 = Unit.INSTANCE;
                PlayerOverlayKt.setFlagValue(this.state, true);
                return unit23;
            case 23:
                Unit unit24 = Unit.INSTANCE;
                // Kinds 23 and 27 clear the player screen flag through its setter.
                PlayerScreenKt.setFlag(this.state, false);
                return unit24;
            case 24:
                Unit unit25 = Unit.INSTANCE;
                this.state.setValue(Boolean.FALSE);
                return unit25;
            case 25:
                Unit unit26 = Unit.INSTANCE;
                this.state.setValue(Boolean.FALSE);
                return unit26;
            case 26:
                Unit unit27 = Unit.INSTANCE;
                this.state.setValue(Boolean.TRUE);
                return unit27;
            case 27:
                Unit unit28 = Unit.INSTANCE;
                PlayerScreenKt.setFlag(this.state, false);
                return unit28;
            case 28:
                Unit unit29 = Unit.INSTANCE;
                int i5 = PlayerScreenKt.zeroValue;
                this.state.setValue(Boolean.FALSE);
                return unit29;
            default:
                Unit unit30 = Unit.INSTANCE;
                // Reached for kind 29 and for any value with no case, for example -1 or 40.
                SeriesCategoryScreenKt.setStateValue(this.state, true);
                return unit30;
        }
    }
}
