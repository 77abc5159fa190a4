/*
 * Returns one of three view-model plumbing objects of an activity, chosen by a fixed index, as a
 * lazy provider.
 */
package app.scanner

import androidx.activity.ComponentActivity

class ScannerActivityAccessor<T>(
    private val activity: ComponentActivity,
    private val index: Int,
) : Function0<T> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Index 0 gives the factory, 1 gives the store, and any other value gives the creation
        // extras. The cast is unchecked, so T must match the index.
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        } as T
    }
}
