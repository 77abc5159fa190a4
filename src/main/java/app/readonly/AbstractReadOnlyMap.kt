/*
 * Gives read-only maps shared size, emptiness, value search, equality, hashing and printing, all
 * read through the same object cast to MapBase. Every subclass must therefore also be a MapBase,
 * or each cast fails with ClassCastException. Entries and keys are both EntrySetView instances,
 * told apart only by the second constructor argument, and values is a ValuesView.
 */
package app.readonly

import app.storage.EntrySetView
import app.storage.MapBase
import app.storage.ValuesView

abstract class AbstractReadOnlyMap<K, V> : Map<K, V> {

    final override val size: Int
        get() = (this as MapBase<*, *>).count

    /**
     * Scans the entries one by one, so the cost grows with the map size. The comparison uses ==,
     * so a null argument matches a null value.
     */
    override fun containsValue(value: V): Boolean {
        val set = entries
        if ( set.isEmpty() )  return false

        val ci = set.iterator()
        while (ci.hasNext()) {
            if (ci.next().value == value) {
                return true
            }
        }
        return false

    }

    @Suppress("UNCHECKED_CAST")
    final override val entries: Set<MutableMap.MutableEntry<K, V>>
        get() {

            val set = EntrySetView<MutableMap.MutableEntry<K, V>>( this as MapBase<K, V>, 0 )
            return set

        }

    @Suppress("UNCHECKED_CAST")
    final override val keys: Set<K>
        get() {
            val set = EntrySetView<K>( this as MapBase<K, V>, 1 )
            return set

    }

    @Suppress("UNCHECKED_CAST")
    final override val values: Collection<V>
        get() {
            val c = ValuesView( this as MapBase<K, V> )
            return c
        }

    /**
     * The maps are equal when the other map has the same size and each of its entries maps to an
     * equal value here. Because the counts already match, an empty other map means both maps are
     * empty.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun equals(other: Any?): Boolean {
            if ( other === this ) {
                return true
            } else if ( other is Map<*, *> ) {
                if ( (this as MapBase<*, *>).count != other.size ) {
                    return false
                }

                val otherEntries = other.entries
                if ( otherEntries.isEmpty() ) {
                    return true
                }
                    val i = otherEntries.iterator()

                    while (i.hasNext()) {

                        val entry = i.next() as? Map.Entry<*,*> ?: return false
                        val key = entry.key
                        val value = entry.value

                        val otherValue = get( key as K )

                        // Values must be equal, and a null value only matches when this map contains the key
                        if (value != otherValue || (otherValue == null && !containsKey(key as K))) {
                            return false
                        }
                    }

                return true
            } else {
                return false
            }


    }

    final override fun hashCode(): Int {
        return this.entries.hashCode()
    }

    final override fun isEmpty(): Boolean {
        return (this as MapBase<*, *>).count == 0
    }

    /**
     * Prints each entry as key=value, joined by ", " inside braces, for example {a=1, b=2}.
     */
    final override fun toString(): String {
        return this.entries.joinToString(
            ", ", "{", "}"
        ) { (key, value): MutableMap.MutableEntry<K, V> ->
            "$key=$value"
        }
    }
}
