/*
 * Gives read-only sets equality by equal size plus containsAll. The hash code is the sum of
 * element hashes, with null counting as 0, so {1, 2} hashes to 3 whatever the iteration order.
 */
package app.readonly

abstract class AbstractReadOnlySet<E> : Set<E>, AbstractCollection<E>() {
    @Suppress("UNCHECKED_CAST")
    final override fun equals(other: Any?): Boolean {
        val other1 = other
        val status: Boolean
        status = if (other === this) {
            true
        } else if (other1 !is Set<*>) {
            false
        } else if ( size != other1.size) {
            false
        } else {
            containsAll(other1 as Collection<E>)
        }

        return status
    }

    final override fun hashCode(): Int {
        val byVal = 0
        val iterator = iterator() as Iterator<*>

        var hashCode = byVal

        while (iterator.hasNext()) {
            val value = iterator.next()
            val value1 = if (value == null)  0 else value?.hashCode()
            hashCode += value1!!.toInt()
        }
        return hashCode
    }
}
