/*
 * Gives read-only lists a shared base in which equality, hashing and both index searches are built
 * on this list's own iterators. Forward iteration uses IndexedIterator with kind 0, which reads
 * elements back by index. List iteration uses ReadOnlyListIterator, and sub-ranges use
 * ReadOnlySubList, each wrapping this list.
 */
package app.readonly

abstract class AbstractReadOnlyList<E>() : List<E>, AbstractCollection<E>() {
    // Same as the no-argument constructor; the argument is ignored.
    constructor(variant: Int) : this()

    override fun listIterator(): ListIterator<E> {
        return ReadOnlyListIterator(this, 0)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        return ReadOnlyListIterator(this, index)
    }

    /**
     * The lists are equal when the other object is a List of the same size whose elements match in
     * order. The size check comes first, so i.next() on the other list stays within bounds while
     * this list is walked.
     */
    final override fun equals(other: Any?): Boolean {
        val other1 = other
        val status: Boolean = if (other !== this) {
            if (other1 !is List<*>) {
                false
            } else if ( size != other1.size) {
                false
            } else {
                val i: Iterator<*> = other1.iterator()
                val i2: Iterator<E> = iterator()
                while (true) {
                    if (!i2.hasNext()) {
                        break
                    }
                    val next = i2.next()
                    if (next != i.next()) {
                        return false
                    }
                }
                true
            }

        } else {
            true
        }
        return status
    }

    /**
     * Follows the List hashing rule: start at 1, and for each element take 31*h plus its hash,
     * with null counting as 0. For [1, 2] this gives 31*(31+1)+2 = 994.
     */
    final override fun hashCode(): Int {
        val i: Iterator<E> = iterator()
        var hashCode = 1
        while (i.hasNext()) {
            val next = i.next()
            val result = if ( next == null ) 0 else next?.hashCode()
            val i2 = hashCode * 31
            hashCode = i2 + result!!.toInt()
        }
        return hashCode
    }

    override fun indexOf(element: E): Int {
        val iterator: Iterator<E> = iterator()
        var index = 0
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                return index
            }
            index++
        }
        return -1
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<E> {
        val it = IndexedIterator( 0, this )
        return it as Iterator<E>
    }

    /**
     * Walks backward from the end. Under the ListIterator contract, nextIndex() right after
     * previous() is the index of the element just returned, so the last match is the one reported.
     */
    override fun lastIndexOf(element: E): Int {
        val l = size
        val iterator = listIterator(l)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                return iterator.nextIndex()
            }
        }
        return -1
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return ReadOnlySubList( this, fromIndex, toIndex )
    }


}
