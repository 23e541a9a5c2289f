package app.player;

import com.galvimex.radiovision.android.MainActivity;

/**
 * Variant 0 requests landscape and hands an OrientationUnlocker for the activity to C_2.A with the
 * stored scope. Any other value requests portrait and uses an OrientationResetTask instead.
 */
public final class OrientationAction implements b4.a_2 {
    // Selects which of the merged lambda bodies this instance runs.
    public final int variant;
    public final MainActivity $activity;
    public final app.coroutine.A_2 $scope;

    public OrientationAction(MainActivity mainActivity, app.coroutine.A_2 coroutineScope, int i) {
        this.variant = i;
        this.$activity = mainActivity;
        this.$scope = coroutineScope;
    }

    @Override // b4.a_2
    public final Object invoke() {
        app.coroutine.A_2 coroutineScope = this.$scope;
        MainActivity mainActivity = this.$activity;
        switch (this.variant) {
            case 0:
                // sensor landscape
                mainActivity.setRequestedOrientation(6);
                // The orientation request is made before the follow-up task is created and handed
                // off.
                OrientationUnlocker orientationUnlocker = new OrientationUnlocker(mainActivity, null);
                app.coroutine.C_2.A(coroutineScope, null, null, orientationUnlocker, 3);
                return M3.C_2.a;
            default:
                // sensor portrait
                mainActivity.setRequestedOrientation(7);
                OrientationResetTask orientationResetTask = new OrientationResetTask(mainActivity, null);
                app.coroutine.C_2.A(coroutineScope, null, null, orientationResetTask, 3);
                return M3.C_2.a;
        }
    }
}
