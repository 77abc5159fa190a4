// Stand-in for a Kotlin stdlib internal (AbstractList's private SubList): a view of list from
// fromIndex up to toIndex.
package app.readonly

class ReadOnlySubList<E>(private val list: List<E>, private val fromIndex: Int, toIndex: Int) :
    AbstractReadOnlyList<E>() {
    override val size: Int = toIndex - fromIndex

    override fun get(index: Int): E {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return list[fromIndex + index]
    }
}
