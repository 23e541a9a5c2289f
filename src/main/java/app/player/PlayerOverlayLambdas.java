/*
 * Holds twelve composable lambdas for the player overlay, all created when the class loads. Six
 * wrap icon singletons from this package: minimize, cast, captions, settings, subtitles and
 * fullscreen. The rest wrap bodies from PlayerComposableSource, ComposableLambdaSource and
 * DeactivateButtonContent.
 */
package app.player;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlayerOverlayLambdas {
    /**
     * Each key here equals the key its icon body passes to traceEventStart, for example 1897060852
     * for MinimizeIconLambda. When swapping a body, keep its key in step.
     */
    public static final ComposableLambda composableA = ComposableLambdaKt.composableLambdaInstance(1897060852, false, MinimizeIconLambda.INSTANCE);
    public static final ComposableLambda composableB = ComposableLambdaKt.composableLambdaInstance(-427229836, false, CastIconLambda.INSTANCE);
    public static final ComposableLambda composableC = ComposableLambdaKt.composableLambdaInstance(-16278869, false, CaptionsIconLambda.INSTANCE);
    public static final ComposableLambda composableD = ComposableLambdaKt.composableLambdaInstance(-1543482964, false, SettingsIconLambda.INSTANCE);
    public static final ComposableLambda composableE = ComposableLambdaKt.composableLambdaInstance(1233521416, false, SubtitlesIconLambda.INSTANCE);
    public static final ComposableLambda composableF = ComposableLambdaKt.composableLambdaInstance(-1398315000, false, FullscreenIconLambda.INSTANCE);
    /**
     * From here on the bodies come from source holders rather than icon singletons; the keys are
     * still fixed per field.
     */
    public static final ComposableLambda composableG = ComposableLambdaKt.composableLambdaInstance(-1905116688, false, PlayerComposableSource.playerOverlayLambda7);
    public static final ComposableLambda composableH = ComposableLambdaKt.composableLambdaInstance(-628504503, false, ComposableLambdaSource.playerOverlayLambda8);
    public static final ComposableLambda composableI = ComposableLambdaKt.composableLambdaInstance(1947878618, false, PlayerComposableSource.playerOverlayLambda9);
    public static final ComposableLambda composableJ = ComposableLambdaKt.composableLambdaInstance(-1097293657, false, PlayerComposableSource.playerOverlayLambda10);
    public static final ComposableLambda composableK = ComposableLambdaKt.composableLambdaInstance(1661336768, false, ComposableLambdaSource.playerOverlayLambda11);
    public static final ComposableLambda composableL = ComposableLambdaKt.composableLambdaInstance(-647912047, false, DeactivateButtonContent.INSTANCE);
}
