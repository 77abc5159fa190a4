// Stand-in for Compose runtime internals (its copy of kotlinx-collections-immutable's persistent
// hash map, with the entry/key set views and the values view): what AbstractReadOnlyMap calls.
package app.storage

/** Stands for the persistent map: count is its size; entryIterator walks its entries. */
interface MapBase<K, V> {
    val count: Int

    fun entryIterator(): Iterator<MutableMap.MutableEntry<K, V>>
}

/** Mode 0 views the entries, mode 1 the keys. */
class EntrySetView<T>(private val map: MapBase<*, *>, private val mode: Int) : AbstractSet<T>() {
    override val size: Int get() = map.count

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> {
        val entries = map.entryIterator()
        return object : Iterator<T> {
            override fun hasNext(): Boolean = entries.hasNext()

            override fun next(): T = entries.next().let { if (mode == 0) it else it.key } as T
        }
    }
}

class ValuesView<V>(private val map: MapBase<*, V>) : AbstractCollection<V>() {
    override val size: Int get() = map.count

    override fun iterator(): Iterator<V> {
        val entries = map.entryIterator()
        return object : Iterator<V> {
            override fun hasNext(): Boolean = entries.hasNext()

            override fun next(): V = entries.next().value
        }
    }
}
