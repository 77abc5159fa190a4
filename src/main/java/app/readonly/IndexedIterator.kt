/*
 * Provides a forward-only iterator whose position field indexes into one of three source types,
 * chosen by the kind code. hasNext compares position with that source's size. next reads the
 * element at the current position and then advances it by one, so position counts the elements
 * already returned.
 */
package app.readonly

import app.indexed.IndexedSource

// Iterates a read-only list (kind 0), an IndexedSource (kind 1) or an array (any other kind).
open class IndexedIterator(val kind : Int, val source : Any) : Iterator<Any?> {
    var position: Int = 0

    constructor(array: Array<*>) : this(2, array)

    final override fun hasNext(): Boolean {
        val p = position
        val s = source
        val status: Boolean = when (kind) {
            0 -> (p < (s as AbstractReadOnlyList<*>).size)
            1 -> (p < (s as IndexedSource).size)
            else -> (p < (s as Array<*>).size)
        }
        return status
    }

    final override fun next(): Any? {
        val p = position
        val s = source
        val kind = kind
        val value: Any? = when (kind) {
            0 -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                position++
                (s as AbstractReadOnlyList<*>)[p]
            }
            1 -> {
                position++
                (s as IndexedSource).get(p)
            }
            else -> {

                // Reading past the end of the array throws. Position is then rolled back, so it
                // stays at the array size and hasNext keeps returning false.
                try {
                    (s as Array<*>)[position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    position--
                    throw NoSuchElementException(e.message)
                }

            }
        }
        return value
    }

}
