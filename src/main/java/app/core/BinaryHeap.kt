package app.core

import app.coroutine.ColumnsContent
import app.coroutine.SortProvider

/**
 * A binary min-heap of [ColumnsContent] items, each of which keeps track of its own index.
 */
open class BinaryHeap {
    @JvmField
    var heap: Array<ColumnsContent?>? = null

    @Volatile
    private var size = 0

    /**
     * Inserts a new column into the heap.
     */
    fun insert(column: ColumnsContent) {
        // Binding lets the column refer back to this heap while it is stored here. removeAt clears
        // it again.
        column.bind(this as SortProvider)
        var heapCopy = heap
        if (heapCopy == null) {
            // Capacity starts at 4 and doubles when full: inserting a fifth item grows the array
            // to 8.
            heapCopy = arrayOfNulls(4)
            heap = heapCopy
        } else if (size >= heapCopy.size) {
            heapCopy = heapCopy.copyOf(2 * size)
            heap = heapCopy
        }
        heapCopy[size] = column
        column.index = size
        // The new item's slot is the old size, and size is incremented before sifting starts.
        siftUp(size++)
    }

    /**
     * Removes the item at the given index from the heap.
     *
     * The last element takes its place and is then sifted up or down.
     */
    fun removeAt(index: Int): ColumnsContent {
        // index must lie in 0 until size, and the heap must hold at least one item.
        val heapCopy = heap!!
        var currentIndex = index
        size--
        if (currentIndex < size) {
            // The last item moves into the gap, then is sifted up or down. Only one direction can
            // be needed.
            swap(currentIndex, size)
            val parent = (currentIndex - 1) / 2
            if (currentIndex > 0 && heapCopy[currentIndex]!! < heapCopy[parent]!!) {
                swap(currentIndex, parent)
                siftUp(parent)
            } else {
                // Otherwise sift down
                while (true) {
                    val left = 2 * currentIndex + 1
                    if (left >= size) {
                        break
                    }
                    val right = left + 1
                    val next =
                        if (right < size && heapCopy[right]!! < heapCopy[left]!!) right else left
                    if (heapCopy[currentIndex]!! <= heapCopy[next]!!) {
                        break
                    }
                    swap(currentIndex, next)
                    currentIndex = next
                }
            }
        }
        // Clear the heap reference
        val removed = heapCopy[size]
        // An index of -1 and a null binding mark the item as no longer in any heap.
        removed!!.bind(null)
        removed.index = -1
        heapCopy[size] = null
        return removed
    }

    /**
     * Sifts the item at the given index up to maintain the heap property.
     */
    fun siftUp(index: Int) {
        var currentIndex = index
        while (currentIndex > 0) {
            val heapCopy = heap!!
            val parentIndex = (currentIndex - 1) / 2
            // Equal keys stop the sift, so an item never passes a parent that is equal to it. The
            // parent of index 5 or 6 is (i - 1) / 2 = 2.
            if (heapCopy[parentIndex]!! <= heapCopy[currentIndex]!!) {
                break
            }
            swap(currentIndex, parentIndex)
            currentIndex = parentIndex
        }
    }

    /**
     * Swaps the items at the given indices.
     */
    fun swap(pos1: Int, pos2: Int) {
        val heapCopy = heap!!
        val item1 = heapCopy[pos1]!!
        val item2 = heapCopy[pos2]!!
        heapCopy[pos1] = item2
        heapCopy[pos2] = item1
        // Stored indices are updated on every move, so each item's index always equals its array
        // position. Any reordering must go through swap.
        item2.index = pos1
        item1.index = pos2
    }
}
