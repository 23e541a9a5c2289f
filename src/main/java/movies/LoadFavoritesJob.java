/*
 * Restart lambda for two composables, chosen by constructor and stored in kind: kind 0 re-runs the
 * movie detail action row and kind 1 re-runs a series poster card. The constructor arguments go
 * into generic Object slots whose meaning depends on kind, so each branch casts them back to the
 * types its composable expects, and a slot of the wrong type throws ClassCastException. Both
 * branches pass the saved changed mask with its lowest bit set.
 */
package movies;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import app.library.SeriesRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model2.MovieProgress;
import model2.Series;
import ui.series.SeriesScreenKt;

public final class LoadFavoritesJob implements Function2 {
    public final boolean $alreadySaved;
    public final int kind;
    public final Object $seriesRepository;
    public final Object $selectedSeason;
    public final boolean $watched;
    public final Object $onSeasonChange;
    public final Object $onSeasonSelect;
    public final int changed;

    /**
     * For kind 0 the slots hold three Function0 callbacks and a MovieProgress, placed where
     * ActionRow's casts expect them.
     */
    public LoadFavoritesJob(boolean alreadySaved, Function0 onSeasonSelect, Function0 onSeasonChange, MovieProgress movieProgress, boolean watched, Function0 selectedSeason, int changed) {
        this.kind = 0;
        this.$alreadySaved = alreadySaved;
        this.$onSeasonSelect = onSeasonSelect;
        this.$onSeasonChange = onSeasonChange;
        this.$seriesRepository = movieProgress;
        this.$watched = watched;
        this.$selectedSeason = selectedSeason;
        this.changed = changed;
    }

    /**
     * For kind 1 the same slots hold a Series, a SeriesRepository, a Map and a Function1 callback.
     */
    public LoadFavoritesJob(Series series, boolean alreadySaved, boolean watched, SeriesRepository seriesRepository, Map map, Function1 callback, int changed) {
        this.kind = 1;
        this.$onSeasonSelect = series;
        this.$alreadySaved = alreadySaved;
        this.$watched = watched;
        this.$onSeasonChange = seriesRepository;
        this.$selectedSeason = map;
        this.$seriesRepository = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The slot-to-parameter order here must match the kind 0 constructor; swapping two
                // Function0 slots would still compile but would wire the callbacks to the wrong
                // actions.
                MovieDetailScreenKt.ActionRow(this.$alreadySaved, (Function0) this.$onSeasonSelect, (Function0) this.$onSeasonChange, (MovieProgress) this.$seriesRepository, this.$watched, (Function0) this.$selectedSeason, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Any kind other than 0 takes this branch. Only the kind 1 constructor sets a
                // non-zero kind, so the casts match its argument types.
                SeriesScreenKt.SeriesPosterCard((Series) this.$onSeasonSelect, this.$alreadySaved, this.$watched, (SeriesRepository) this.$onSeasonChange, (Map) this.$selectedSeason, (Function1) this.$seriesRepository, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
