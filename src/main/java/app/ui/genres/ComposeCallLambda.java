/*
 * Restart callback that recomposes one of two composables with the arguments captured when it was
 * created. The constructor that takes a Modifier leads to GenreTab, and the one that takes two
 * strings leads to the search screen's posterCard. The kind field, set by whichever constructor
 * ran, picks the branch, and arg holds either the Modifier or the second string.
 */
package app.ui.genres;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.search.SearchScreenKt;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
    /**
     * 0 selects GenreTab and 1 selects posterCard; only the two constructors set it.
     */
    public final int kind;
    public final String label;
    public final Object arg;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 content;
    public final int changedFlags;

    public ComposeCallLambda(String str, String str2, boolean z, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 1;
        this.label = str;
        this.arg = str2;
        this.flag = z;
        this.content = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the force bit of the changed flags, so the restarted call
                // recomposes instead of skipping. The integer passed in by the composer is unboxed
                // but not used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String str = this.label;
                Modifier modifier = (Modifier) this.arg;
                kotlin.jvm.functions.Function0 function0 = this.content;
                GenresScreenKt.GenreTab(str, this.flag, modifier, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Reached for kind 1, where the constructor stored arg as a String, so the cast holds.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchScreenKt.posterCard(this.label, (String) this.arg, this.flag, this.content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public ComposeCallLambda(String str, boolean z, Modifier modifier, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 0;
        this.label = str;
        this.flag = z;
        this.arg = modifier;
        this.content = function0;
        this.changedFlags = i;
    }
}
