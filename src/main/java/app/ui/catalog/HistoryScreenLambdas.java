/*
 * Builds the history screen's composable lambda objects once, when the class is initialized, each
 * pairing a fixed key with a shared body instance.
 */
package app.ui.catalog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and holds only static fields, so it cannot be instantiated directly and
 * callers read the fields themselves.
 */
public abstract class HistoryScreenLambdas {
    public static final ComposableLambda historyLambda1 = ComposableLambdaKt.composableLambdaInstance(944884109, false, HistoryLambda1.INSTANCE);
    public static final ComposableLambda historyLambda2 = ComposableLambdaKt.composableLambdaInstance(2131861451, false, HistoryLambda2.INSTANCE);
    /**
     * The keys given here for historyLambda3 and historyLambda5 match the ones their bodies pass
     * to traceEventStart.
     */
    public static final ComposableLambda historyLambda3 = ComposableLambdaKt.composableLambdaInstance(832625382, false, HistoryClearTextLambda.INSTANCE);
    public static final ComposableLambda historyLambda4 = ComposableLambdaKt.composableLambdaInstance(1426114053, false, HistoryLambda4.INSTANCE);
    public static final ComposableLambda historyLambda5 = ComposableLambdaKt.composableLambdaInstance(484222458, false, HistoryBackIconLambda.INSTANCE);
}
