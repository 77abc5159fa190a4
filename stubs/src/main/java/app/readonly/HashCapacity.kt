// Stand-in for a Kotlin stdlib internal (mapCapacity, @PublishedApi internal): the initial hash
// capacity that holds expectedSize entries at the default load factor.
package app.readonly

fun hashCapacity(expectedSize: Int): Int = when {
    expectedSize < 0 -> expectedSize
    expectedSize < 3 -> expectedSize + 1
    expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}
