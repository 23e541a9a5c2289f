/*
 * Runs a close action in a fixed order: it calls PlayerScreenKt.initCast with the captured
 * context, stops playback through the view model, and then invokes the caller's onClose callback.
 * Both values of classId take the same path.
 */
package app.player;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseActionLambda implements Function0 {
    public final Context $context;
    public final Function0 $onClose;
    public final PlayerViewModel $playerViewModel;
    public final int classId;

    public CloseActionLambda(Context context, PlayerViewModel playerViewModel, Function0 function0, int i) {
        this.classId = i;
        this.$context = context;
        this.$playerViewModel = playerViewModel;
        this.$onClose = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // onClose runs last, so the caller hears of the close only after stop() has
                // returned; an exception in an earlier step means onClose is never called.
                Context context = this.$context;
                PlayerScreenKt.initCast(context);
                this.$playerViewModel.stop();
                this.$onClose.invoke();
                return Unit.INSTANCE;
            default:
                Context context2 = this.$context;
                PlayerScreenKt.initCast(context2);
                this.$playerViewModel.stop();
                this.$onClose.invoke();
                return Unit.INSTANCE;
        }
    }
}
