package app.playback.subtitle;

import app.library.ItemState;
import model2.ContentType;
import model2.Movie;
import model2.Series;

/**
 * Coroutine body that records the current title in ItemState, as a Movie or a Series depending on
 * the source.
 */
public final class SubtitleTrackUpdater extends S3.i_2 implements b4.p {
    public final String $name;
    public final ContentType $source;
    public final ItemState viewModel;
    public final String $episode;
    public final String $id;
    public final String $media;
    public final String $season;
    public final String $type;

    public SubtitleTrackUpdater(String name, ContentType source, ItemState viewModel, String episode, String id, String media, String season, String type, Q3.c_2 continuation) {
        super(2, continuation);
        this.$name = name;
        this.$source = source;
        this.viewModel = viewModel;
        this.$episode = episode;
        this.$id = id;
        this.$media = media;
        this.$season = season;
        this.$type = type;
    }

    @Override
    public final Q3.c_2 create(Object obj, Q3.c_2 continuation) {
        return new SubtitleTrackUpdater(this.$name, this.$source, this.viewModel, this.$episode, this.$id, this.$media, this.$season, this.$type, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubtitleTrackUpdater) create(obj, (Q3.c_2) obj2)).invokeSuspend(M3.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String type;
        R3.a_2 suspended = R3.a_2.COROUTINE_SUSPENDED;
        G1.a_2.F(obj);
        // Nothing is recorded when r5.p.r0 holds for the name.
        if (r5.p.r0(this.$name)) {
            return M3.C_2.a;
        }
        // Only ordinals 0 and 1 are handled; any other ContentType throws A5.y.
        int ordinal = this.$source.ordinal();
        if (ordinal == 0) {
            ItemState itemState = this.viewModel;
            Movie movie = new Movie(3968, this.$name, this.$episode, "", this.$id, this.$media, "", "");
            itemState.updateMovie(movie);
        } else {
            if (ordinal != 1) {
                throw new A5.y();
            }
            String season = this.$season;
            // A series item without a season is skipped and nothing is written.
            if (season != null) {
                // When type is null, the episode string takes its place.
                Series series = new Series(1984, null, null, season, (type = this.$type) == null ? this.$episode : type, "", this.$id, "", "", null);
                this.viewModel.updateSeries(series);
            }
        }
        return M3.C_2.a;
    }
}
