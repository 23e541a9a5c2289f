/*
 * Calls one of three row composables with its captured arguments, picked by kind. Kind 0 draws the
 * subtitle color picker row, kind 1 the settings color picker row, and any other kind the catalog
 * section header. The first constructor serves the picker rows with a list and a one-argument
 * callback. The second fixes kind to 2 and stores a string and a no-argument callback for the
 * header.
 */
package app.playback.subtitle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.catalog.CatalogScreenKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import ui.settings.VideoPlayerSettingsKt;

public final class ContentComposable implements Function2 {

    public final int kind;
    public final String text;
    /**
     * Holds a List for the picker kinds and a String for the header. invoke casts it by kind, so a
     * mismatch throws ClassCastException.
     */
    public final Object items;
    public final Function onClick;
    public final int index;
    public final int flags;

    public ContentComposable(String text, List list, int index, Function1 onClick, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        items = list;
        this.index = index;
        this.onClick = onClick;
        this.flags = flags;
    }

    public ContentComposable(String text, String items, Function0 onClick, int index, int flags) {
        kind = 2;
        this.text = text;
        this.items = items;
        this.onClick = onClick;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) rawComposer;
        Integer num = (Integer) changed;
        switch (kind) {
            case 0:
                num.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VideoPlayerKt.SubtitleColorPickerRow(text, (List) items, index, (Function1) onClick, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int settingsChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VideoPlayerSettingsKt.colorPickerRow(text, (List) items, index, (Function1) onClick, composer, settingsChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) num).getClass();
                // For the header, the value stored in index supplies the change flags and flags is
                // passed as the trailing argument. The second constructor's index and flags
                // therefore land in those two roles.
                int headerChangedFlags = RecomposeScopeImplKt.updateChangedFlags(index | 1);
                String text = this.text;
                Function0 title = (Function0) onClick;
                int subtitle = flags;
                CatalogScreenKt.SectionHeader(text, (String) items, title, composer, headerChangedFlags, subtitle);
                return Unit.INSTANCE;
        }
    }
}
