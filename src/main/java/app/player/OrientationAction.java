/*
 * Click handler that locks the activity to one sensor-driven orientation and then launches a
 * follow-up coroutine in the given scope. Variant 0 requests landscape and runs
 * OrientationUnlocker; any other variant requests portrait and runs OrientationResetTask.
 */
package app.player;

import com.galvimex.radiovision.android.MainActivity;

public final class OrientationAction implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final MainActivity $activity;
    public final kotlinx.coroutines.CoroutineScope $scope;

    public OrientationAction(MainActivity mainActivity, kotlinx.coroutines.CoroutineScope coroutineScope, int i) {
        this.variant = i;
        this.$activity = mainActivity;
        this.$scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlinx.coroutines.CoroutineScope coroutineScope = this.$scope;
        MainActivity mainActivity = this.$activity;
        switch (this.variant) {
            case 0:
                // sensor landscape
                mainActivity.setRequestedOrientation(6);
                OrientationUnlocker orientationUnlocker = new OrientationUnlocker(mainActivity);
                // OrientationUnlocker is not itself the launch block, so a lambda adapts it by
                // passing only the continuation; launch returns at once.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> orientationUnlocker.invoke(continuation));
                return kotlin.Unit.INSTANCE;
            default:
                // sensor portrait
                mainActivity.setRequestedOrientation(7);
                OrientationResetTask orientationResetTask = new OrientationResetTask(mainActivity, null);
                // OrientationResetTask, built with a null continuation, serves directly as the
                // launch block.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, orientationResetTask);
                return kotlin.Unit.INSTANCE;
        }
    }
}
