/*
 * Saves the state of a suspended Collector.emit call, with a FlowCollector kept in the collector
 * field. On resume, invokeSuspend stores the value in result, sets the resumed flag in label and
 * calls emit again, passing null for the value and this continuation.
 */
package app.data.content;

import app.data.collect.Collector;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final Collector owner;

    public EmitContinuation(Collector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // marks the continuation as resumed so emit picks up its saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
