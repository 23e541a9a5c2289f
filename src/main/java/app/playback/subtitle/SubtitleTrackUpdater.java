/*
 * A coroutine body that records a played title in ItemState, as a Movie or a Series depending on
 * the ContentType ordinal. create copies the eight captured values into a new instance bound to
 * the given continuation, and invoke runs that copy's invokeSuspend with Unit. The body has no
 * suspension point, so it finishes in one pass, either returning Unit or throwing.
 */
package app.playback.subtitle;

import app.library.ItemState;
import model2.ContentType;
import model2.Movie;
import model2.Series;

public final class SubtitleTrackUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $name;
    public final ContentType $source;
    public final ItemState viewModel;
    public final String $episode;
    public final String $id;
    public final String $media;
    public final String $season;
    public final String $type;

    public SubtitleTrackUpdater(String name, ContentType source, ItemState viewModel, String episode, String id, String media, String season, String type, kotlin.coroutines.Continuation continuation) {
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
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SubtitleTrackUpdater(this.$name, this.$source, this.viewModel, this.$episode, this.$id, this.$media, this.$season, this.$type, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance, so repeated runs share no state; create ignores its
        // first argument.
        return ((SubtitleTrackUpdater) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String type;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resuming this body is a failed Result; when started from invoke,
        // that value is Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        // Nothing is recorded when kotlin.text.StringsKt.isBlank holds for the name.
        if (kotlin.text.StringsKt.isBlank(this.$name)) {
            return kotlin.Unit.INSTANCE;
        }
        // Only ordinals 0 and 1 are handled; any other ContentType throws kotlin.NoWhenBranchMatchedException.
        int ordinal = this.$source.ordinal();
        if (ordinal == 0) {
            ItemState itemState = this.viewModel;
            // For movies, $episode goes in the third constructor slot and $media in the sixth;
            // $season and $type are not read.
            Movie movie = new Movie(3968, this.$name, this.$episode, "", this.$id, this.$media, "", "");
            itemState.updateMovie(movie);
        } else {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            String season = this.$season;
            // With no season, nothing is written for a series and the body still returns Unit.
            if (season != null) {
                // The fifth argument falls back to $episode only when $type is null. For example,
                // a null type with episode "3" passes "3"; a non-null type, even an empty one, is
                // used as it is.
                Series series = new Series(1984, null, null, season, (type = this.$type) == null ? this.$episode : type, "", this.$id, "", "", null);
                this.viewModel.updateSeries(series);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
