// Stand-in for a Kotlin stdlib internal (kotlin.collections.builders.SetBuilder, internal): the
// builder nonEmptyOrDefault() finishes; state stands for its backing map builder.
package app.state

class Buffer(val state: State = State()) {
    class State {
        var size: Int = 0

        /** Finishes the backing builder; the stand-in has nothing to freeze. */
        fun prepare() {
        }
    }

    companion object {
        val EMPTY = Buffer()
    }
}
