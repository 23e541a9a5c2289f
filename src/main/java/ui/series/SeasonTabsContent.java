/*
 * Composable content that emits one Tab per season, in list order. Each Tab gets a SeasonTabLabel
 * and a click action that writes its position into the selectedTab state. Which tab is marked
 * selected follows the captured selectedIndex, not the MutableIntState that clicks update.
 */
package ui.series;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import model2.Season;

public final class SeasonTabsContent implements Function2 {
    public final List seasons;
    public final int selectedIndex;
    public final MutableIntState selectedTab$delegate;

    public SeasonTabsContent(List seasons, int selectedIndex, MutableIntState mutableIntState) {
        this.seasons = seasons;
        this.selectedIndex = selectedIndex;
        this.selectedTab$delegate = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1619644757, changedFlags, -1, "com.example.streamapp.android.ui.series.SeasonsSection.<anonymous>.<anonymous> (SeriesDetailScreen.kt:706)");
            }
            // Walks the list with a manual counter, so each Season gets its zero-based position.
            Iterator it = this.seasons.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = i + 1;
                // the index overflowed
                if (i < 0) {
                    // The counter goes negative only after more than Integer.MAX_VALUE elements.
                    // throwIndexOverflow throws at that point, and throw null ends the branch for
                    // Java's flow analysis.
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Season season = (Season) next;
                boolean selected = this.selectedIndex == i;
                // Each iteration opens its own replace group under the same key, so a remembered
                // click action is kept per tab position.
                composer.startReplaceGroup(891134849);
                MutableIntState mutableIntState = this.selectedTab$delegate;
                // The bitwise | makes both changed checks run every time, so each one records its
                // value in the composer. A new SetTabIndex is built only when the state object or
                // the index changed, or when nothing has been remembered yet; otherwise the same
                // instance is reused as onClick.
                boolean changed = composer.changed(mutableIntState) | composer.changed(i);
                Object onClick = composer.rememberedValue();
                if (changed || onClick == Composer.Companion.getEmpty()) {
                    onClick = new SetTabIndex(mutableIntState, i);
                    composer.updateRememberedValue(onClick);
                }
                composer.endReplaceGroup();
                // The label lambda is remembered under key 2125829135, the same key SeasonTabLabel
                // uses for its trace. It receives the season, the captured selectedIndex and this
                // position.
                TabKt.Tab_wqdebIU(selected, (Function0) onClick, null, false, ComposableLambdaKt.rememberComposableLambda(2125829135, true, new SeasonTabLabel(season, this.selectedIndex, i), composer, 54), null, 0L, 0L, null, composer, 24576, 492);
                i = nextIndex;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
