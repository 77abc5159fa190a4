package app.extras

/** Extras that start out as a copy of [initialExtras]. */
class BundleCopy(
    initialExtras: Extras = EmptyExtras,
) : Extras() {
    init {
        // Copies the entries present at construction; later additions to initialExtras do not
        // appear here.
        map.putAll(initialExtras.map)
    }
}
