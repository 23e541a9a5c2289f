/*
 * Coroutine body that resets a Boolean state to false once the given drawer reports closed. create
 * binds a new instance with the same drawer and state to a continuation, and invoke runs it
 * straight away. The body has no suspension point, so each run checks the drawer exactly once.
 */
package app.playback.subtitle;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class DrawerCloseEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawerState drawerState;
    public final MutableState state;

    public DrawerCloseEffect(DrawerState drawerState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.drawerState = drawerState;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DrawerCloseEffect(this.drawerState, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DrawerCloseEffect drawerCloseEffect = (DrawerCloseEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        drawerCloseEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A drawer whose current value is not closed leaves the flag untouched.
        if (this.drawerState.isClosed()) {
            MutableState mutableState = this.state;
            List subtitleColors = VideoPlayerKt.subtitleColors;
            // A null or non-Boolean value here throws before any write.
            Boolean bool = (Boolean) mutableState.getValue();
            // The state is written only when it holds true, so a flag that is already false is not
            // written again.
            if (bool.booleanValue()) {
                mutableState.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
