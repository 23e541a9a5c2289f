/*
 * Re-runs the series content composable with the arguments captured from its first call; Compose
 * runs this body when that group must be recomposed. All inputs are stored as final fields at
 * construction, and invoke passes them unchanged to SeriesScreenKt.SeriesContent together with the
 * current composer.
 */
package ui.series;

import app.account.SeriesUiState;
import app.library.SeriesRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;
import java.util.Set;

public final class SeriesScreenContentWrapper implements Function2 {
    public final SeriesUiState $uiState;
    public final Set<String> $selectedIds;
    public final Set<String> $completedIds;
    public final SeriesRepository $seriesRepository;
    public final Map<String, Boolean> $seriesWithNewEpisodes;
    public final Function1 $onSeriesClick;
    public final Function2 $content;
    public final Function0 $onBack;
    public final Function0 $onItemLongPress;
    /**
     * The changed flags from the original call, reused on every restart instead of the value
     * passed to invoke.
     */
    public final int $$changed;

    public SeriesScreenContentWrapper(
            SeriesUiState seriesUiState,
            Set<String> selectedIds,
            Set<String> completedIds,
            SeriesRepository seriesRepository,
            Map<String, Boolean> seriesWithNewEpisodes,
            Function1 onSeriesClick,
            Function2 content,
            Function0 onBack,
            Function0 onItemLongPress,
            int changed) {
        this.$uiState = seriesUiState;
        this.$selectedIds = selectedIds;
        this.$completedIds = completedIds;
        this.$seriesRepository = seriesRepository;
        this.$seriesWithNewEpisodes = seriesWithNewEpisodes;
        this.$onSeriesClick = onSeriesClick;
        this.$content = content;
        this.$onBack = onBack;
        this.$onItemLongPress = onItemLongPress;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is set on the captured flags before updateChangedFlags adjusts them, and the
        // result becomes the last argument to SeriesContent. Example: captured 0 becomes 1 before
        // the update.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SeriesRepository seriesRepository = this.$seriesRepository;
        Function0 onBack = this.$onBack;
        Function0 onItemLongPress = this.$onItemLongPress;
        // The arguments are passed by position and several share the same function types, so their
        // order must match SeriesContent's parameter list exactly.
        SeriesScreenKt.SeriesContent(
                this.$uiState,
                this.$selectedIds,
                this.$completedIds,
                seriesRepository,
                this.$seriesWithNewEpisodes,
                this.$onSeriesClick,
                this.$content,
                onBack,
                onItemLongPress,
                composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
