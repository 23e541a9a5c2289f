/*
 * Coroutine body that stores the current grid mode in shared preferences. It reads the captured
 * MutableState through ChannelsScreens.isGridMode and writes the resulting boolean under the key
 * grid_mode. invoke builds a fresh copy through create and runs its body once, and nothing
 * suspends.
 */
package ui.channels;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveGridModeCoroutine extends SuspendLambda implements Function2
{
    /**
     * This state is handed to ChannelsScreens.isGridMode rather than read directly. The stored
     * value is whatever that function derives from it.
     */
    public final MutableState isAutoGrid;
    public final Context context;

    public SaveGridModeCoroutine(Context context, MutableState mutableState, Continuation continuation)
    {
        super(2, continuation);
        this.context = context;
        this.isAutoGrid = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        Context context = this.context;
        MutableState mutableState = this.isAutoGrid;
        return new SaveGridModeCoroutine(context, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        SaveGridModeCoroutine coroutine = (SaveGridModeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Mode 0 opens the named preferences file privately. apply commits the edit
        // asynchronously, so the caller is not blocked, but the value may not yet be on disk when
        // this returns.
        context.getSharedPreferences("radiovision_prefs", 0).edit().putBoolean("grid_mode", ChannelsScreens.isGridMode(this.isAutoGrid)).apply();
        return Unit.INSTANCE;
    }
}
