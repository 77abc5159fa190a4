/*
 * Default for a lifecycle-owner composition local that always throws IllegalStateException when no
 * value is provided.
 */
package app.lifecycle.local

object LifecycleOwnerLocalDefault : Function0<Nothing> {
    override fun invoke(): Nothing {
        throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
    }
}
