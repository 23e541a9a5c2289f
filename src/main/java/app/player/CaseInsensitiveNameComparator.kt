/*
 * Sorts cast route items by name, ignoring case; root-locale lowercasing keeps the order the same
 * whatever the device language.
 */
package app.player

import java.util.Comparator
import java.util.Locale

class CaseInsensitiveNameComparator : Comparator<CastRouteItem> {

    override fun compare(a: CastRouteItem, b: CastRouteItem): Int {
        val nameA = a.name.lowercase(Locale.ROOT)
        val nameB = b.name.lowercase(Locale.ROOT)
        return compareValues(nameA, nameB)
    }
}
