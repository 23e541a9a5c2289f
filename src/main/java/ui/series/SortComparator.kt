package ui.series

import model2.Series

// mode: 0 name A–Z, 1 oldest year first, 2 name Z–A, 3 newest year first, otherwise best rating first
class SortComparator(val mode: Int) : Comparator<Series> {

    override fun compare(a: Series, b: Series): Int {
        return when (mode) {
            0 -> compareValues(a.name.lowercase(), b.name.lowercase())
            // A missing or non-numeric year counts as Int.MAX_VALUE, so it sorts last.
            1 -> compareValues(a.year?.toIntOrNull() ?: Int.MAX_VALUE, b.year?.toIntOrNull() ?: Int.MAX_VALUE)
            2 -> compareValues(b.name.lowercase(), a.name.lowercase())
            // A missing or unparsable year counts as 0 here, so it sorts last.
            3 -> compareValues(b.year?.toIntOrNull() ?: 0, a.year?.toIntOrNull() ?: 0)
            else -> compareValues(b.rating?.toDoubleOrNull() ?: -1.0, a.rating?.toDoubleOrNull() ?: -1.0)
        }
    }
}
