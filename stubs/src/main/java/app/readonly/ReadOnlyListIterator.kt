// Stand-in for a Kotlin stdlib internal (AbstractList's private ListIteratorImpl): the list
// iterator AbstractReadOnlyList hands out, starting at index.
package app.readonly

class ReadOnlyListIterator<E>(private val list: List<E>, index: Int) : ListIterator<E> {
    private var position = index

    override fun hasNext(): Boolean = position < list.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return list[position++]
    }

    override fun hasPrevious(): Boolean = position > 0

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--position]
    }

    override fun nextIndex(): Int = position

    override fun previousIndex(): Int = position - 1
}
