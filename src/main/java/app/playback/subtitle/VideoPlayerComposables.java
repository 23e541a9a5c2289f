/*
 * Holds static composable lambdas, each created once when the class initialises and then shared by
 * every reader of the field. Each one wraps a stateless function instance, and the wrapped class,
 * not the field name, decides what a field renders.
 */
package app.playback.subtitle;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: VideoPlayerScreen.kt */
public abstract class VideoPlayerComposables {
    /**
     * The false argument marks these lambdas as untracked, which suits content that captures
     * nothing and never changes after creation.
     */
    public static final ComposableLambda loadingIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(1876856623, false, CloseIconComposable.INSTANCE);
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(1346048267, false, VolumeIconComposable.INSTANCE);
    public static final ComposableLambda subtitleLambda = ComposableLambdaKt.composableLambdaInstance(1132542964, false, SubtitlesIconComposable.INSTANCE);
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(748367315, false, CastIconComposable.INSTANCE);
    public static final ComposableLambda playIconLambda = ComposableLambdaKt.composableLambdaInstance(364191666, false, SettingsIconComposable.INSTANCE);
    /**
     * The first argument is the lambda's key. For the four seek icons it equals the key each
     * wrapped class passes to its trace call; for example, rewind30Lambda and
     * Rewind30IconComposable both use -2115078988.
     */
    public static final ComposableLambda rewind30Lambda = ComposableLambdaKt.composableLambdaInstance(-2115078988, false, Rewind30IconComposable.instance);
    public static final ComposableLambda rewind10Lambda = ComposableLambdaKt.composableLambdaInstance(-1135244963, false, Rewind10IconComposable.instance);
    /**
     * forward10Lambda and forward30Lambda draw 28dp and 32dp white icons labelled "+10s" and
     * "+30s", and the rewind pair mirrors them with "-10s" and "-30s".
     */
    public static final ComposableLambda forward10Lambda = ComposableLambdaKt.composableLambdaInstance(-960856196, false, Forward10IconComposable.instance);
    public static final ComposableLambda forward30Lambda = ComposableLambdaKt.composableLambdaInstance(-786467429, false, Forward30IconComposable.instance);
    /**
     * Several entries read static fields of RouteRowUpdater and VolumeCaptionIcons, so those
     * classes initialise when this one does.
     */
    public static final ComposableLambda pauseIconLambda = ComposableLambdaKt.composableLambdaInstance(-693439575, false, RouteRowUpdater.pauseIcon);
    public static final ComposableLambda volumeIconLambda = ComposableLambdaKt.composableLambdaInstance(-1607577982, false, VolumeCaptionIcons.volumeIcon);
    public static final ComposableLambda muteIconLambda = ComposableLambdaKt.composableLambdaInstance(31069664, false, RouteRowUpdater.muteIcon);
    public static final ComposableLambda captionsIconLambda = ComposableLambdaKt.composableLambdaInstance(2012356217, false, VolumeCaptionIcons.captionsIcon);
    public static final ComposableLambda settingsIconLambda = ComposableLambdaKt.composableLambdaInstance(-1072433469, false, DisableButtonLabel.INSTANCE);
    public static final ComposableLambda fullscreenIconLambda = ComposableLambdaKt.composableLambdaInstance(1976600105, false, RouteRowUpdater.fullscreenIcon);
    public static final ComposableLambda nextIconLambda = ComposableLambdaKt.composableLambdaInstance(1699029291, false, RouteRowUpdater.nextIcon);
    public static final ComposableLambda previousIconLambda = ComposableLambdaKt.composableLambdaInstance(2104727117, false, SpacerItem.INSTANCE);
    public static final ComposableLambda castIconLambda = ComposableLambdaKt.composableLambdaInstance(1421458477, false, RouteRowUpdater.castIcon);
    public static final ComposableLambda drawerIconLambda = ComposableLambdaKt.composableLambdaInstance(1143887663, false, BottomSpacerItem.INSTANCE);
}
