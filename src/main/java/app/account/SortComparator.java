package app.account;

import common.ChannelEpgPair;
import comparison.ValueComparisons;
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
            // Kinds 0 to 4 behave the same. Both arguments must be ChannelEpgPair holding an
            // EpgEntry, or the casts throw ClassCastException.
            case 0:
                return ValueComparisons.compareValues(((EpgEntry) ((ChannelEpgPair) obj).value).startTimestamp, ((EpgEntry) ((ChannelEpgPair) obj2).value).startTimestamp);
            case 1:
                return ValueComparisons.compareValues(((EpgEntry) ((ChannelEpgPair) obj).value).startTimestamp, ((EpgEntry) ((ChannelEpgPair) obj2).value).startTimestamp);
            case 2:
                return ValueComparisons.compareValues(((EpgEntry) ((ChannelEpgPair) obj).value).startTimestamp, ((EpgEntry) ((ChannelEpgPair) obj2).value).startTimestamp);
            case 3:
                return ValueComparisons.compareValues(((EpgEntry) ((ChannelEpgPair) obj).value).startTimestamp, ((EpgEntry) ((ChannelEpgPair) obj2).value).startTimestamp);
            case 4:
                return ValueComparisons.compareValues(((EpgEntry) ((ChannelEpgPair) obj).value).startTimestamp, ((EpgEntry) ((ChannelEpgPair) obj2).value).startTimestamp);
            case 5:
                return ValueComparisons.compareValues(((EpgEntry) obj).startTimestamp, ((EpgEntry) obj2).startTimestamp);
            case 6:
                // Arguments are swapped here, which gives descending order. Both pair values must
                // be Comparable.
                return ValueComparisons.compareValues((Comparable) ((ChannelEpgPair) obj2).value, (Comparable) ((ChannelEpgPair) obj).value);
            case 7:
                return ValueComparisons.compareValues(((Movie) obj).name, ((Movie) obj2).name);
            // Any kind other than 0 to 7, such as the 8 used for series, lands here and expects
            // Series.
            default:
                return ValueComparisons.compareValues(((Series) obj).name, ((Series) obj2).name);
        }
    }
}
