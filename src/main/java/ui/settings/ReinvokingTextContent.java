/*
 * Captures the arguments of one accountInfoRow call, so that the call can be repeated with the
 * same text, label, value and defaults mask when that row composes again.
 */
package ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReinvokingTextContent implements kotlin.jvm.functions.Function2 {
    public final long $value;
    public final int $$changed;
    /**
     * The defaults mask is passed back unchanged, so parameters that used their defaults in the
     * first call still use them.
     */
    public final int $$default;
    public final String $label;
    public final String $text;

    public ReinvokingTextContent(String text, String label, long value, int changed, int defaults) {
        this.$text = text;
        this.$label = label;
        this.$value = value;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming changed argument is ignored; instead, bit 0 is set on the saved flags and
        // updateChangedFlags adjusts them before accountInfoRow runs again with the captured
        // values.
        IptvSourcesScreenKt.accountInfoRow(this.$text, this.$label, this.$value, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
