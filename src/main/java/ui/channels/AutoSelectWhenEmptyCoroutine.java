/*
 * Coroutine body that selects the first category of a captured list, but only while the enabled
 * flag is true and the favorites Set held in the State is empty. create rebuilds the lambda with
 * the same captured values for a new continuation. invoke creates that copy and runs its body
 * once. No step suspends, so the check and the selectCategory call happen synchronously.
 */
package ui.channels;

import androidx.compose.runtime.State;

import app.account.ChannelsViewModel2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import model2.LiveCategory;
import kotlin.ResultKt;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AutoSelectWhenEmptyCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final ChannelsViewModel2 viewModel;
    public final List channels;
    public final State favorites;
    /**
     * Captured once at construction. When it is false, the body does nothing, whatever the
     * favorites set holds.
     */
    public final boolean enabled;

    public AutoSelectWhenEmptyCoroutine(boolean zEnabled, List list, State state, ChannelsViewModel2 channelsViewModel2, Continuation continuation)
    {
        super(2, continuation);
        this.enabled = zEnabled;
        this.channels = list;
        this.favorites = state;
        this.viewModel = channelsViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        State state = this.favorites;
        ChannelsViewModel2 channelsViewModel2 = this.viewModel;
        return new AutoSelectWhenEmptyCoroutine(this.enabled, this.channels, state, channelsViewModel2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        AutoSelectWhenEmptyCoroutine coroutine = (AutoSelectWhenEmptyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSuspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The State value is cast to Set, and both conditions must hold. Enabled with an empty set
        // selects the first category. Enabled with one favorite, or disabled with an empty set,
        // does not.
        if (this.enabled && ((Set) this.favorites.getValue()).isEmpty()) {
            // An empty category list yields null and leaves the selection untouched.
            LiveCategory firstChannel = (LiveCategory) CollectionsKt.firstOrNull(this.channels);
            if (firstChannel != null) {
                this.viewModel.selectCategory(firstChannel);
            }
        }
        return Unit.INSTANCE;
    }
}
