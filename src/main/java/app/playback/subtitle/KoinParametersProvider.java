package app.playback.subtitle;

import androidx.compose.runtime.State;

import org.koin.compose.InjectKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

/**
 * Supplies the ParametersHolder for a koinInject call from the factory held in the given State.
 * Every kind value, including those above 28, runs the same steps and returns the same result.
 */
public final class KoinParametersProvider implements b4.a_2 {
    public final int kind;
    public final State stateHolder;

    public KoinParametersProvider(State state, int kind) {
        this.kind = kind;
        this.stateHolder = state;
    }

    /**
     * Never returns null: callers always get a holder, which is empty when no parameters were
     * given.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The factory is read from the State on each call, so a factory swapped in after
                // composition is used by the next invocation.
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                // The || short-circuits, so invoke() is skipped when there is no factory. A
                // factory that itself yields null also falls back to an empty holder.
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 1: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 2: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 3: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 4: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 5: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 6: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 7: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 8: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 9: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 10: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 11: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 12: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 13: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 14: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 15: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 16: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 17: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 18: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 19: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 20: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 21: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 22: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 23: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 24: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 25: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 26: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 27: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            case 28: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
            default: {
                b4.a_2 parametersFactory = InjectKt._access$koinInject$lambda_0(this.stateHolder);
                ParametersHolder parametersHolder;
                if (parametersFactory == null || (parametersHolder = (ParametersHolder) parametersFactory.invoke()) == null) {
                    parametersHolder = ParametersHolderKt.emptyParametersHolder();
                }
                return parametersHolder;
            }
        }
    }
}
