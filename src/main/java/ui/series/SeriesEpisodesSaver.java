/*
 * Saves the ids of a series' episodes to a series repository, keyed by the series id, as a
 * coroutine body that runs in one pass. create copies the episode list, repository and series into
 * a fresh instance, and invoke runs that copy right away.
 */
package ui.series;

import kotlinx.coroutines.CoroutineScope;
import app.library.SeriesRepository;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import model2.Episode;
import model2.Series;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SeriesEpisodesSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeriesRepository $completionRepository;
    public final List<Episode> $episodes;
    public final Series $series;

    public SeriesEpisodesSaver(List<Episode> list, SeriesRepository seriesRepository, Series series, Continuation continuation) {
        super(2, continuation);
        this.$episodes = list;
        this.$completionRepository = seriesRepository;
        this.$series = series;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        List<Episode> list = this.$episodes;
        return new SeriesEpisodesSaver(list, this.$completionRepository, this.$series, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SeriesEpisodesSaver seriesEpisodesSaver = (SeriesEpisodesSaver) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        seriesEpisodesSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List<Episode> list = this.$episodes;
        // An empty episode list skips the save entirely, so the repository is never called with an
        // empty id list.
        if (!list.isEmpty()) {
            String seriesId = this.$series.getId();
            List<Episode> episodes = this.$episodes;
            // The initial capacity is the list size: collectionSizeOrDefault returns the size for
            // any collection and falls back to 10 only for other iterables.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(episodes, 10));
            Iterator<Episode> it = episodes.iterator();
            while (it.hasNext()) {
                // Ids keep the episode order. For episodes e1, e2 and e3, the repository gets
                // seriesId and the list of e1's, e2's and e3's ids, in that order.
                arrayList.add(it.next().getId());
            }
            // Called at most once per run, after all ids are collected.
            this.$completionRepository.saveEpisodes(seriesId, arrayList);
        }
        return Unit.INSTANCE;
    }
}
