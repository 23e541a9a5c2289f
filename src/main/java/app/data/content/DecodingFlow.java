/*
 * Runs an upstream CategoryLoader flow through a DecodingCollector. Each collect call wraps the
 * caller's collector in a new DecodingCollector built from the five fields, which are set once and
 * shared by every collection.
 */
package app.data.content;

import app.data.convert.ContentConverter;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import java.nio.charset.Charset;

import typeinfo.TypeInfo;

import work.constraints.CategoryLoader;

public final class DecodingFlow implements Flow {
    public final CategoryLoader upstream;
    public final ContentConverter converter;
    public final Charset charset;
    public final TypeInfo typeInfo;
    public final Object value;

    public DecodingFlow(CategoryLoader categoryLoader, ContentConverter converter, Charset charset, TypeInfo typeInfo, Object value) {
        this.upstream = categoryLoader;
        this.converter = converter;
        this.charset = charset;
        this.typeInfo = typeInfo;
        this.value = value;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = this.upstream.collect(new DecodingCollector(collector, this.converter, this.charset, this.typeInfo, this.value), continuation);
        // Passes COROUTINE_SUSPENDED through so the caller suspends too; any other upstream result
        // means collection finished, and Unit is returned in its place.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

}
