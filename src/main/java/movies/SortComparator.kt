/*
 * Orders Movie values by a sort kind fixed at construction: name A–Z, year ascending, name Z–A,
 * year descending, or user rating descending. Names compare in lowercase under Locale.ROOT.
 */
package movies

import model2.Movie
import java.util.Comparator
import java.util.Locale

class MovieSortComparator(val sortKind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (sortKind) {
            0 -> {
                val lowerA = (a as Movie).name.lowercase(Locale.ROOT)
                compareValues(lowerA, (b as Movie).name.lowercase(Locale.ROOT))
            }

            1 -> {
                // An unparseable year becomes Int.MAX_VALUE, so it sorts after every real year.
                val aYear = (a as Movie).year.toIntOrNull() ?: Int.MAX_VALUE
                compareValues(aYear, (b as Movie).year.toIntOrNull() ?: Int.MAX_VALUE)
            }

            2 -> {
                val lowerB = (b as Movie).name.lowercase(Locale.ROOT)
                compareValues(lowerB, (a as Movie).name.lowercase(Locale.ROOT))
            }

            3 -> {
                // Here an unparseable year becomes 0, which again places it last. For example,
                // "2001" sorts before "abc".
                val bYear = (b as Movie).year.toIntOrNull() ?: 0
                compareValues(bYear, (a as Movie).year.toIntOrNull() ?: 0)
            }

            else -> { // UserRating
                // An unparseable rating becomes -1.0 and so sorts after any non-negative rating.
                val bRating = (b as Movie).userRating.toDoubleOrNull() ?: -1.0
                compareValues(bRating, (a as Movie).userRating.toDoubleOrNull() ?: -1.0)
            }
        }
    }
}
