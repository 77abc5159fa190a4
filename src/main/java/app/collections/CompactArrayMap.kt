/*
 * Stores key-value pairs in two parallel arrays: hashes holds one key hash per entry, and array
 * holds that entry's key at slot 2i and its value at 2i+1. Lookups search hashes, then scan the
 * neighbours that share the hash for the exact key, and indexOfNull does the same for a null key
 * filed under hash 0. put reuses that lookup either to replace a value or to learn where a new
 * entry goes. It then grows both arrays together, shifts later entries right and writes the new
 * entry. equals, hashCode and toString read only the first size entries.
 */
package app.collections

import java.util.ConcurrentModificationException
import app.collections.a_2
import x1.d_2
import x1.e_2

class CompactArrayMap {
    var array = arrayOfNulls<Any>(0)
    var hashes = IntArray(0)
    var size = 0

    /**
     * A missing key and a key mapped to null both return null, so get alone cannot tell them
     * apart.
     */
    fun get(key: Any?): Any? {
        val index = if (key == null) indexOfNull() else indexOf(key.hashCode(), key)
        return if (index >= 0) array[(index shl 1) + 1] else null
    }

    /**
     * Several keys can share a hash, so after a hit the run of equal hashes is scanned forwards,
     * then backwards, for an equal key. With no match the result is inv(i), where i is one past
     * the end of the run. For hashes [3, 5, 5, 9] and an absent key hashing to 5, i stops at 3 and
     * -4 comes back, so put inserts at 3.
     */
    fun indexOf(hash: Int, key: Any?): Int {
        val count = size
        if (count == 0) return -1

        var index = a_2.binarySearch(count, hash, hashes)
        if (index < 0 || key == (array[index shl 1])) return index

        var i = index + 1
        while (i < count && (hashes[i] == hash)) {
            if (key == array[i shl 1]) return i
            i++
        }

        var j = index - 1
        while (j >= 0 && hashes[j] == hash) {
            if (key == array[j shl 1]) return j
            j--
        }

        return i.inv()
    }

    /**
     * Runs the same scan as indexOf for the null key under hash 0, and a non-null key whose hash
     * is 0 shares that run and is skipped.
     */
    fun indexOfNull(): Int {
        val count = size
        if (count == 0) return -1

        var index = a_2.binarySearch(count, 0, hashes)
        if (index < 0 || array[index shl 1] == null) return index

        var i = index + 1
        while (i < count && (hashes[i] == 0)) {
            if (array[i shl 1] == null) return i
            i++
        }

        var j = index - 1
        while (j >= 0 && hashes[j] == 0) {
            if (array[j shl 1] == null) return j
            j--
        }

        return i.inv()
    }

    fun put(key: e_2?, value: d_2?): Any? {

        val count = size
        val hash: Int
        val index: Int

        if (key == null) {
            index = indexOfNull()
            hash = 0
        } else {
            hash = key.hashCode()
            index = indexOf(hash, key)
        }

        if (index >= 0) {
            val valueIndex = (index shl 1) + 1
            val oldValue: Any? = array[valueIndex]
            array[valueIndex] = value
            return oldValue
        }

        val insert = index.inv()

        // Grows only when full: below 4 entries to 4, from 4 to 8, and from 8 up by half again, so
        // 8 becomes 12 and 12 becomes 18. array gets twice that many slots.
        if (count >= hashes.size) {

            val newSize = if (count >= (8)) {
                count + (count shr 1)
            } else if (count >= 4) {
                8
            } else 4

            val newHashes = hashes.copyOf(newSize)
            val newArray = array.copyOf(newSize shl 1)

            hashes = newHashes
            array = newArray

            // size is re-read after the copy, and if it moved since count was taken, the map was
            // changed during this put, which then stops with ConcurrentModificationException.
            if (count != size) {
                throw ConcurrentModificationException()
            }
        }

        if (insert < count) {
            // Shift hashes/array to the right
            hashes.copyInto(destination = hashes, destinationOffset = insert + 1, startIndex = insert, endIndex = count)
            array.copyInto(destination = array, destinationOffset = (insert + 1) shl 1, startIndex = insert shl 1, endIndex = size shl 1)
        }

        // Final post-condition: size hasn't changed and we have enough capacity
        if (count == size && insert < hashes.size) {
            hashes[insert] = hash
            val base = insert shl 1
            array[base] = key
            array[base + 1] = value
            size++
            return null
        }

        throw ConcurrentModificationException()
    }

    /**
     * A null value matches only when the other map actually holds the same key, not merely when
     * its lookup returns null. A NullPointerException or ClassCastException from the other map's
     * lookups yields false instead of escaping.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        try {
            when (other) {
                is CompactArrayMap -> {
                    val count = size
                    if (count != other.size) {
                        return false
                    }
                    for (i in 0 until count) {
                        val key = array[i shl 1]
                        val mine = array[(i shl 1) + 1]
                        val theirs = other.get(key)
                        if (mine == null) {
                            val index =
                                if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)
                            if (theirs != null || index < 0) {
                                return false
                            }
                        } else if (mine != theirs) {
                            return false
                        }
                    }
                }

                is Map<*, *> -> {
                    if (size != other.size) {
                        return false
                    }
                    for (i in 0..<size) {
                        val key = array[i shl 1]
                        val mine = array[(i shl 1) + 1]
                        val theirs: Any? = other[key]
                        if (mine == null) {
                            if (theirs != null || !other.containsKey(key)) {
                                return false
                            }
                        } else if (mine != theirs) return false
                    }
                }

                else -> return false
            }
        } catch (_: NullPointerException) {
            return false
        } catch (_: ClassCastException) {
            return false
        }

        return true
    }

    /**
     * Adding the per-entry terms makes the result independent of entry order, and a null value
     * contributes 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = 0
        for (i in 0..<size) {
            result += array[(i shl 1) + 1].hashCode() xor hashes[i]
        }
        return result
    }

    /**
     * An entry that is this map itself prints as (this Map), so appending it cannot call back into
     * this toString without end.
     */
    override fun toString(): String {
        val count = size
        if (count <= 0) {
            return "{}"
        }

        val buffer = StringBuilder(count * 28)
        buffer.append('{')
        for (i in 0 until count) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = array[i shl 1]
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = array[(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
