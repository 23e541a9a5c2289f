/*
 * Saves the state of a suspended ContentParser.parse call in its charset, data and channel fields.
 * On resume, invokeSuspend records the value in result, sets the resumed flag in label and calls
 * parse again with null arguments, so this continuation is its only real input.
 */
package app.data.content;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.utils.io.p;

import java.nio.charset.Charset;

public final class DecodeContinuation extends ContinuationImpl {
    public Charset charset;
    public Object data;
    public p channel;
    public Object result;
    public int label;
    public final ContentParser owner;

    public DecodeContinuation(ContentParser contentParser, ContinuationImpl continuation) {
        super(continuation);
        this.owner = contentParser;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // marks the continuation as resumed so parse picks up its saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.parse(null, null, null, this);
    }
}
