package app.playback.subtitle;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;

import app.coroutine.CoroutineScope;
import common.Unit;
import result.CompatUtils;
import continuation.Continuation;
import coroutine.CoroutineSuspendState;
import functions.ComposableFunction2;
import suspendlambda.SuspendLambda;

import java.util.List;

/**
 * Keeps state in step with the drawer: once the drawer reports closed, state is cleared.
 */
public final class DrawerCloseEffect extends SuspendLambda implements ComposableFunction2 {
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
        CoroutineSuspendState coroutineSuspendState = CoroutineSuspendState.COROUTINE_SUSPENDED;
        CompatUtils.throwIfFailure(obj);
        // The drawer is checked once, with no waiting. If it is not closed at that moment, nothing
        // is written.
        if (this.drawerState.isClosed()) {
            MutableState mutableState = this.state;
            List subtitleColors = VideoPlayerKt.subtitleColors;
            Boolean bool = (Boolean) mutableState.getValue();
            // The write happens only when the value is true. A closed drawer with state already
            // false therefore causes no state change.
            if (bool.booleanValue()) {
                mutableState.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
