/*
 * Provides shared empty arrays and binary searches over the sorted prefix of int and long arrays.
 */
package app.util2

object ArrayUtils {
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)
    val EMPTY_LONGS: LongArray = LongArray(0)
    val EMPTY_INTS: IntArray = IntArray(0)

    // returns the index of key, or the inverted insertion point when it is missing
    fun binarySearchInts(size: Int, key: Int, array: IntArray): Int {
        var low = 0
        // Only the first size entries are searched, and they must be ascending; with duplicates,
        // any matching index may come back.
        var high = size - 1
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows Int.
            val mid = (low + high).ushr(1)
            val midValue = array[mid]
            if (midValue < key) low = mid + 1 else if (midValue > key) high = mid - 1 else return mid
        }
        // For [2, 5, 9] and key 6 the loop ends with low 2, giving -3; inv() of that gives the
        // insertion point back.
        return low.inv()
    }

    /**
     * Same contract as binarySearchInts, with array and size in swapped order.
     */
    fun binarySearchLongs(array: LongArray, size: Int, key: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midValue = array[mid]
            if (midValue < key) low = mid + 1 else if (midValue > key) high = mid - 1 else return mid
        }
        return low.inv()
    }

    fun throwIllegalArgument(message: String): Nothing {
        throw java.lang.IllegalArgumentException(message)
    }
}
