/*
 * Saves the state of a suspended DecodingCollector.emit call, where DecodingCollector is the
 * collector that DecodingFlow wraps around each downstream collector. On resume, invokeSuspend
 * stores the value in result, sets the resumed flag in label and calls emit again with this
 * continuation.
 */
package app.data.content;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final DecodingCollector owner;

    public CollectContinuation(DecodingCollector decodingCollector, Continuation continuation) {
        super(continuation);
        this.owner = decodingCollector;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // marks the continuation as resumed so emit picks up its saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
