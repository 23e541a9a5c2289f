/*
 * Builds sixteen composable singletons when the class loads, each wrapping one shared block under
 * a fixed integer key. The first eight wrap a loading indicator and header blocks from
 * MovieDetailLambdas. The last eight wrap the icon and menu-option blocks in this package. Where a
 * block opens its own trace, the key given here matches that trace key. Field names do not always
 * describe the wrapped block, so check the provider passed in each call.
 */
package movies;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MovieLambdas {
    public static final ComposableLambda movieListLambda;
    public static final ComposableLambda movieItemLambda;
    public static final ComposableLambda movieGenreLambda;
    public static final ComposableLambda movieYearLambda;
    public static final ComposableLambda movieRatingLambda;
    public static final ComposableLambda movieOverviewLambda;
    public static final ComposableLambda movieCastLambda;
    public static final ComposableLambda movieTrailerLambda;
    public static final ComposableLambda movieBackIconLambda;
    public static final ComposableLambda moreOptionsLambda;
    public static final ComposableLambda shareLambda;
    public static final ComposableLambda downloadLambda;
    public static final ComposableLambda detailBackIconLambda;
    public static final ComposableLambda detailMoreIconLambda;
    public static final ComposableLambda detailShareLambda;
    public static final ComposableLambda detailDownloadLambda;

    static {
        // The false argument registers each lambda as not tracked, which the Compose runtime
        // applies to all sixteen singletons here.
        ComposableLambda movieList = ComposableLambdaKt.composableLambdaInstance(-1060793334, false, LoadingIndicatorItem.instance);
        movieListLambda = movieList;
        // This field wraps the retry-button block, not a movie item.
        ComposableLambda movieItem = ComposableLambdaKt.composableLambdaInstance(1589684590, false, MovieDetailLambdas.Companion.getRetryButton());
        movieItemLambda = movieItem;
        // The fields from here to movieTrailerLambda wrap, in order, the rating, synopsis, genres,
        // videos, cast and recommendations headers.
        ComposableLambda movieGenre = ComposableLambdaKt.composableLambdaInstance(1271480294, false, MovieDetailLambdas.Companion.getRatingHeader());
        movieGenreLambda = movieGenre;
        ComposableLambda movieYear = ComposableLambdaKt.composableLambdaInstance(1941986539, false, MovieDetailLambdas.Companion.getSynopsisHeader());
        movieYearLambda = movieYear;
        ComposableLambda movieRating = ComposableLambdaKt.composableLambdaInstance(-1056031148, false, MovieDetailLambdas.Companion.getGenresHeader());
        movieRatingLambda = movieRating;
        ComposableLambda movieOverview = ComposableLambdaKt.composableLambdaInstance(1594987379, false, MovieDetailLambdas.Companion.getVideosHeader());
        movieOverviewLambda = movieOverview;
        ComposableLambda movieCast = ComposableLambdaKt.composableLambdaInstance(-48961390, false, MovieDetailLambdas.Companion.getCastHeader());
        movieCastLambda = movieCast;
        ComposableLambda movieTrailer = ComposableLambdaKt.composableLambdaInstance(-1692910159, false, MovieDetailLambdas.Companion.getRecommendationsHeader());
        movieTrailerLambda = movieTrailer;
        // The icon blocks start here; key 815481338 is the same key MovieBackIconLambda passes to
        // traceEventStart.
        ComposableLambda movieBackIcon = ComposableLambdaKt.composableLambdaInstance(815481338, false, MovieBackIconLambda.instance);
        movieBackIconLambda = movieBackIcon;
        ComposableLambda moreOptions = ComposableLambdaKt.composableLambdaInstance(-1144417676, false, MoreOptionsIconLambda.instance);
        moreOptionsLambda = moreOptions;
        // The share and download blocks render menu options through MenuOptionContent; the A and B
        // instances draw the same content under different keys.
        ComposableLambda share = ComposableLambdaKt.composableLambdaInstance(-871487620, false, ShareLambdaA.instance);
        shareLambda = share;
        ComposableLambda download = ComposableLambdaKt.composableLambdaInstance(-915458445, false, DownloadLambdaA.instance);
        downloadLambda = download;
        // The last four repeat the back, more, share and download blocks with separate keys and
        // instances for a second place on the detail screen.
        ComposableLambda detailBackIcon = ComposableLambdaKt.composableLambdaInstance(1953164049, false, DetailBackIconLambda.instance);
        detailBackIconLambda = detailBackIcon;
        ComposableLambda detailMoreIcon = ComposableLambdaKt.composableLambdaInstance(-167308789, false, DetailMoreIconLambda.instance);
        detailMoreIconLambda = detailMoreIcon;
        ComposableLambda detailShare = ComposableLambdaKt.composableLambdaInstance(1794984211, false, ShareLambdaB.instance);
        detailShareLambda = detailShare;
        ComposableLambda detailDownload = ComposableLambdaKt.composableLambdaInstance(-327964214, false, DownloadLambdaB.instance);
        detailDownloadLambda = detailDownload;
    }
}
