/*
 * Collects the video player settings screen's composable lambdas as static fields, each created
 * once at class initialisation by wrapping a shared content object with composableLambdaInstance.
 * The assignments run in a different order from the field declarations, but since none reads
 * another field the order has no effect.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class VideoPlayerSettingsLambdas {
    public static final ComposableLambda VideoPlayerBackIconLambda;
    public static final ComposableLambda VideoPlayerClearCacheLambda;
    public static final ComposableLambda VideoPlayerTitleLambda;
    public static final ComposableLambda videoPlayerExtraContentLambda;
    public static final ComposableLambda clearVideoCacheLabelLambda;
    public static final ComposableLambda videoPlayerContentLambda;

    static {
        VideoPlayerTitleLambda = ComposableLambdaKt.composableLambdaInstance(-270741272, false, VideoPlayerTitleText.instance);
        VideoPlayerBackIconLambda = ComposableLambdaKt.composableLambdaInstance(1592263111, false, VideoPlayerBackIcon.instance);
        clearVideoCacheLabelLambda = ComposableLambdaKt.composableLambdaInstance(1664896493, false, ClearVideoCacheLabel.instance);
        // Two entries wrap content objects read from DragCallbacks fields instead of the per-class
        // instance singletons.
        videoPlayerContentLambda = ComposableLambdaKt.composableLambdaInstance(1669148987, false, DragCallbacks.videoPlayerContent);
        videoPlayerExtraContentLambda = ComposableLambdaKt.composableLambdaInstance(1057879929, false, DragCallbacks.videoPlayerExtraContent);
        VideoPlayerClearCacheLambda = ComposableLambdaKt.composableLambdaInstance(-192705900, false, VideoPlayerClearCacheText.instance);
    }
}
