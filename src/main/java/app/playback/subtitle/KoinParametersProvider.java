/*
 * Returns a Koin ParametersHolder each time it is called. It reads a parameters factory out of
 * stateHolder through InjectKt._access$koinInject$lambda_0, calls that factory, and returns its
 * result. If the factory or its result is null, it returns Koin's empty parameters holder instead.
 * All thirty switch branches (cases 0 to 28 and default) run the same steps, so the result does
 * not depend on kind. Nothing is cached, so each call repeats the lookup.
 */
package app.playback.subtitle;

import androidx.compose.runtime.State;

import org.koin.compose.InjectKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

/**
 * Implements the raw Function0, so an instance can be passed wherever a no-argument producer is
 * expected; invoke builds a fresh answer on every call.
 */
public final class KoinParametersProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Only picks a switch branch: 0 to 28 reach their own case, and any other value, negatives
     * included, falls to default, which gives the same result.
     */
    public final int kind;
    /**
     * Used only as the argument to the Koin accessor, and read on every invoke rather than once at
     * construction.
     */
    public final State stateHolder;

    /**
     * Arguments come in (state, kind) order, the reverse of the field declarations, so callers
     * must pass the State first.
     */
    public KoinParametersProvider(State state, int kind) {
        this.kind = kind;
        this.stateHolder = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The accessor can return null, so the factory is tested before it is called.
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                // Short-circuit order matters: invoke runs only on a non-null factory, and its
                // result is assigned and null-checked in the same test. A result that is not a
                // ParametersHolder throws ClassCastException here.
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    // This fallback keeps the return non-null: a missing factory and a factory
                    // that returns null both yield the empty holder.
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                // Returned through the raw Function0 signature, so callers see the static type
                // Object.
                return parametersHolder;
            }
            // Matches case 0 line for line, as do cases 2 to 28 and default; an edit to the lookup
            // or the fallback must go into every branch, or kinds will behave differently.
            case 1: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 2: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 3: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 4: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 5: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 6: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 7: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 8: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 9: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 10: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 11: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 12: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 13: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 14: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 15: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 16: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 17: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 18: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 19: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 20: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 21: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 22: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 23: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 24: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 25: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 26: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 27: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 28: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            // Reached for any kind above 28 or below 0, for example 29 or -1, and returns exactly
            // what the numbered cases return.
            default: {
                kotlin.jvm.functions.Function0 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
        }
    }
}
