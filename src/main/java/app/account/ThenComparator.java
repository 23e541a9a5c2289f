/*
 * Applies a primary comparator and, on a tie, compares a value taken by the selector from the
 * first element of each Pair. Kind 0 expects a SortComparator as primary and compares the lengths
 * of the selected strings. Any other kind expects a ThenComparator as primary and compares the
 * selected Comparable values, so tie-breakers can be chained.
 */
package app.account;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import java.util.Comparator;

public final class ThenComparator implements Comparator {
    public final int kind;
    public final Comparator primary;
    public final Function1 selector;

    public ThenComparator(Comparator comparator, Function1 valueCallback, int i) {
        this.kind = i;
        this.primary = comparator;
        this.selector = valueCallback;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // If the primary result is equal and the selected texts are "ab" and "abcd", the
                // result is negative, so the shorter text sorts first.
                int compare = ((SortComparator) this.primary).compare(obj, obj2);
                if (compare == 0) {
                    // Desempate por la longitud del texto seleccionado
                    compare = ComparisonsKt.compareValues(((String) this.selector.invoke(((Pair) obj).getFirst())).length(), ((String) this.selector.invoke(((Pair) obj2).getFirst())).length());
                }
                return compare;
            default:
                int compare2 = ((ThenComparator) this.primary).compare(obj, obj2);
                if (compare2 == 0) {
                    // Both selected values must be Comparable, and compareValues orders a null
                    // before any non-null value.
                    compare2 = ComparisonsKt.compareValues((Comparable) this.selector.invoke(((Pair) obj).getFirst()), (Comparable) this.selector.invoke(((Pair) obj2).getFirst()));
                }
                return compare2;
        }
    }
}
