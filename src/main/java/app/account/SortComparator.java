package app.account;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;
import model2.EpgEntry;
import model2.Movie;
import model2.Series;

// SortComparator — implementación de comparadores según kind:
//   0-4: pares ordenados por la hora de inicio de su EpgEntry
//   5: EpgEntry por hora de inicio
//   6: pares por su valor, en orden inverso
//   7: películas por nombre; resto: series por nombre
public final class SortComparator implements Comparator {
    /**
     * Fixed at construction; selects which branch of compare runs and what types both arguments
     * must have.
     */
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 to 4 behave the same. Both arguments must be Pair holding an
            // EpgEntry, or the casts throw ClassCastException.
            case 0:
                return ComparisonsKt.compareValues(((EpgEntry) ((Pair) obj).getSecond()).getStartTimestamp(), ((EpgEntry) ((Pair) obj2).getSecond()).getStartTimestamp());
            case 1:
                return ComparisonsKt.compareValues(((EpgEntry) ((Pair) obj).getSecond()).getStartTimestamp(), ((EpgEntry) ((Pair) obj2).getSecond()).getStartTimestamp());
            case 2:
                return ComparisonsKt.compareValues(((EpgEntry) ((Pair) obj).getSecond()).getStartTimestamp(), ((EpgEntry) ((Pair) obj2).getSecond()).getStartTimestamp());
            case 3:
                return ComparisonsKt.compareValues(((EpgEntry) ((Pair) obj).getSecond()).getStartTimestamp(), ((EpgEntry) ((Pair) obj2).getSecond()).getStartTimestamp());
            case 4:
                return ComparisonsKt.compareValues(((EpgEntry) ((Pair) obj).getSecond()).getStartTimestamp(), ((EpgEntry) ((Pair) obj2).getSecond()).getStartTimestamp());
            case 5:
                return ComparisonsKt.compareValues(((EpgEntry) obj).getStartTimestamp(), ((EpgEntry) obj2).getStartTimestamp());
            case 6:
                // Arguments are swapped here, which gives descending order. Both pair values must
                // be Comparable.
                return ComparisonsKt.compareValues((Comparable) ((Pair) obj2).getSecond(), (Comparable) ((Pair) obj).getSecond());
            case 7:
                return ComparisonsKt.compareValues(((Movie) obj).getName(), ((Movie) obj2).getName());
            // Any kind other than 0 to 7, such as the 8 used for series, lands here and expects
            // Series.
            default:
                return ComparisonsKt.compareValues(((Series) obj).getName(), ((Series) obj2).getName());
        }
    }
}
