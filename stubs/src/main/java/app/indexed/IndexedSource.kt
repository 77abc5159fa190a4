// Stand-in for the library source that IndexedIterator's kind 1 walks (not identified): only size
// and get are called.
package app.indexed

interface IndexedSource {
    val size: Int

    fun get(index: Int): Any?
}
