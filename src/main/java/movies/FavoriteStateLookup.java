/*
 * Supplies Koin injection parameters as a no-argument function. On invoke it looks up the
 * parameters function carried by a Compose State, calls it, and returns the resulting
 * ParametersHolder. The index given at construction picks a switch branch, and all eleven
 * branches, 0 through 9 plus the default, run the same lookup, so the result depends only on the
 * state. When either the function or its result is null, Koin's empty holder is returned instead.
 */
package movies;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import org.koin.compose.InjectKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

public final class FavoriteStateLookup implements Function0 {
    /**
     * Picks the switch branch in invoke; values outside 0 to 9, negatives included, reach the
     * default branch, which resolves the same way.
     */
    public final int index;
    /**
     * Passed to the Koin accessor on every invoke rather than read once at construction, so later
     * changes to what it carries are seen on the next request.
     */
    public final State state;

    public FavoriteStateLookup(State state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant resolves the injection parameters, falling back to an empty holder.
        switch (this.index) {
            case 0: {
                // The accessor takes the State and yields the parameters function it carries, or
                // null; a null goes straight to the empty holder.
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    // The function runs at this point, not at construction, so each invoke may
                    // build a fresh holder.
                    Object invoke = parameters.invoke();
                    // The cast throws ClassCastException if the function returns something other
                    // than a ParametersHolder; a null result passes the cast.
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    // A null result falls through to the same fallback as a missing function.
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                // Example: a state whose function returns null ends here with the empty holder,
                // just like a state that carries no function at all.
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
            // Index 1 uses the same lookup and fallback as index 0.
            case 1: {
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    Object invoke = parameters.invoke();
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
            // Index 2 resolves exactly as index 0 does.
            case 2: {
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    Object invoke = parameters.invoke();
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
            // Index 3 follows the same two null checks before falling back.
            case 3: {
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    Object invoke = parameters.invoke();
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
            // Index 4 makes the same accessor call and cast.
            case 4: {
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    Object invoke = parameters.invoke();
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
            // Index 5 behaves like index 0.
            case 5: {
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    Object invoke = parameters.invoke();
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
            // Index 6 behaves like index 0.
            case 6: {
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    Object invoke = parameters.invoke();
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
            // Index 7 behaves like index 0.
            case 7: {
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    Object invoke = parameters.invoke();
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
            // Index 8 behaves like index 0.
            case 8: {
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    Object invoke = parameters.invoke();
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
            // Index 9 is the last explicit case and resolves the same way.
            case 9: {
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    Object invoke = parameters.invoke();
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
            // Reached by any index other than 0 to 9, for example 10 or -1, and returns the same
            // result as the explicit cases.
            default: {
                Function0 parameters = InjectKt._access$koinInject$lambda_0(this.state);
                if (parameters != null) {
                    Object invoke = parameters.invoke();
                    ParametersHolder parametersHolder = (ParametersHolder) invoke;
                    if (parametersHolder != null) {
                        return parametersHolder;
                    }
                }
                Object emptyParametersHolder = ParametersHolderKt.emptyParametersHolder();
                return (ParametersHolder) emptyParametersHolder;
            }
        }
    }
}
