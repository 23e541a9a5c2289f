/*
 * Holds fifteen composable lambdas as static singletons, so every composition reuses the same
 * instances. Each one is created once, during class initialization, from a fixed integer key with
 * tracking off. Each wraps a body taken either from SeriesComposables or from a singleton such as
 * LoadingItem or one of the Detail composables.
 */
package ui.series;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Declared abstract, so it serves only as a holder for the static fields below.
 */
public abstract class SeriesLambdas {
    public static final ComposableLambda gridViewLambda;
    public static final ComposableLambda listItemLambda;
    public static final ComposableLambda errorLambda;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda loadingLambda;
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda emptyStateLambda;
    public static final ComposableLambda emptyListLambda;
    public static final ComposableLambda retryLambda;
    public static final ComposableLambda chipLambda;
    public static final ComposableLambda filterLambda;
    public static final ComposableLambda dialogLambda;
    public static final ComposableLambda sortLambda;
    public static final ComposableLambda toolbarLambda;
    public static final ComposableLambda searchLambda;

    static {
        emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(793716607, false, SeriesComposables.INSTANCE.getValuationItem());
        loadingLambda = ComposableLambdaKt.composableLambdaInstance(49222681, false, LoadingItem.INSTANCE);
        gridViewLambda = ComposableLambdaKt.composableLambdaInstance(1490605949, false, SeriesComposables.INSTANCE.getDetailRetryButton());
        errorLambda = ComposableLambdaKt.composableLambdaInstance(-1213692806, false, SeriesComposables.INSTANCE.getSynopsisItem());
        emptyListLambda = ComposableLambdaKt.composableLambdaInstance(-18511517, false, SeriesComposables.INSTANCE.getGenresItem());
        retryLambda = ComposableLambdaKt.composableLambdaInstance(-1830078718, false, SeriesComposables.INSTANCE.getCastItem());
        filterLambda = ComposableLambdaKt.composableLambdaInstance(653321377, false, SeriesComposables.INSTANCE.getEpisodesItem());
        sortLambda = ComposableLambdaKt.composableLambdaInstance(324815369, false, DetailBackButtonComposable.instance);
        searchLambda = ComposableLambdaKt.composableLambdaInstance(-979776125, false, DetailMoreOptionsButtonComposable.instance);
        listItemLambda = ComposableLambdaKt.composableLambdaInstance(1207737995, false, DetailShareButtonComposable.instance);
        headerLambda = ComposableLambdaKt.composableLambdaInstance(645107616, false, DetailBackIconComposable.instance);
        footerLambda = ComposableLambdaKt.composableLambdaInstance(-1622169190, false, DetailMoreOptionsIconComposable.instance);
        chipLambda = ComposableLambdaKt.composableLambdaInstance(-1329390430, false, DetailShareIconComposable.instance);
        dialogLambda = ComposableLambdaKt.composableLambdaInstance(147366164, false, DetailEmptyComposable.instance);
        toolbarLambda = ComposableLambdaKt.composableLambdaInstance(709028393, false, DetailDownloadIconComposable.instance);
    }
}
