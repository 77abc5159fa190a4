// Stand-in for lifecycle-viewmodel's CreationExtras, whose entry map is internal to that library:
// the map BundleCopy copies, and CreationExtras.Empty as EmptyExtras.
package app.extras

abstract class Extras {
    val map: MutableMap<Any, Any?> = mutableMapOf()
}

object EmptyExtras : Extras()
