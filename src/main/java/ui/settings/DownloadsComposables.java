/*
 * Holds the downloads screen's fixed composable blocks as static ComposableLambda wrappers, each
 * created once when the class loads and shared by every reader.
 */
package ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DownloadsComposables {
    /**
     * The key matches the one DownloadsTitleText passes to its trace call; the false argument
     * marks the block as untracked.
     */
    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(-2052231024, false, DownloadsTitleText.instance);
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1348241135, false, DownloadsBackIcon.instance);
    public static final ComposableLambda buttonContentsN = ComposableLambdaKt.composableLambdaInstance(-1820433264, false, ButtonContents.downloadsButtonContentsN);
    public static final ComposableLambda searchIconLambda = ComposableLambdaKt.composableLambdaInstance(-1938070033, false, DownloadsSearchIcon.instance);
}
