/*
 * Saves the state of a suspended ContentParser.serialize call in its converter, charset, typeInfo
 * and value fields. On resume, invokeSuspend records the value in result, sets the resumed flag in
 * label and calls serialize again with null arguments, leaving this continuation as its only
 * input.
 */
package app.data.content;

import app.data.convert.ContentConverter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.nio.charset.Charset;

import typeinfo.TypeInfo;

public final class ReadTextContinuation extends ContinuationImpl {
    public ContentConverter converter;
    public Charset charset;
    public TypeInfo typeInfo;
    public Object value;
    public Object result;
    public int label;
    public final ContentParser owner;

    public ReadTextContinuation(ContentParser contentParser, ContinuationImpl continuation) {
        super(continuation);
        this.owner = contentParser;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // marks the continuation as resumed so serialize picks up its saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.serialize(null, null, null, null, this);
    }
}
