/*
 * Suspend lambda that runs to completion without suspending. create copies the captured section
 * and state into a fresh instance bound to a new continuation. invoke builds that instance, runs
 * invokeSuspend directly, and returns Unit.
 */
package app.ui.tabs;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

// Switches the tab state back to HOME when the current section is not HOME.
public final class SectionResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object>  {
	
	/**
	 * Section captured at creation; compared against MainTab.HOME.
	 */
	public final MainTab section;
	/**
	 * State that is written to; it receives a TabType value, not a MainTab.
	 */
	public final MutableState state;
	
	
	public SectionResetCoroutine(MainTab section, MutableState state, Continuation completion) {
		// Arity 2 matches Function2: a CoroutineScope and the continuation.
		super(2, completion);
		this.section = section;
		this.state = state;
	}


	@Override
	public final Continuation create(Object value, Continuation completion) {
		 // The scope argument is ignored, so the copy depends only on the captured section and
		 // state.
		 return new SectionResetCoroutine(this.section, state, completion);
	}
	
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		 SectionResetCoroutine coroutine = (SectionResetCoroutine) this.create((CoroutineScope)p1, (Continuation)p2);
		 Unit unit = Unit.INSTANCE;
		 coroutine.invokeSuspend(unit);
		 return unit;
	}
	
	
	  @Override
	  public final Object invokeSuspend(Object result) {
		    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		    // Rethrows if the result passed in carries a failure, before any state is touched.
		    ResultKt.throwOnFailure(result);
		    // For example, a section of TV writes TabType.HOME, while a section of HOME leaves the
		    // state untouched.
		    if (this.section != MainTab.HOME) {
		       state.setValue(TabType.HOME);
		    }
		    return Unit.INSTANCE;
	  }

}
