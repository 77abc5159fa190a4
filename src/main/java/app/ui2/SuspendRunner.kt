/*
 * Collects the actions into list1 inside m.updateData's block, then runs them in order, carrying
 * on past failures and rethrowing the first one with later failures attached as suppressed. The
 * file-level Suppress lets the code reference InitializerApi.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.datastore.core.InitializerApi

internal suspend fun runAll(list: List<suspend () -> Unit>, m: InitializerApi<Any?>) {
    val list1 = ArrayList<suspend () -> Unit>()
    m.updateData { list1.addAll(list) }
    // Every collected action runs; the first failure is rethrown with later ones suppressed.
    var first: Throwable? = null
    for (item in list1) {
        try {
            item()
        } catch (e: Throwable) {
            val existing = first
            if (existing == null) {
                first = e
            } else {
                existing.addSuppressed(e)
            }
        }
    }
    first?.let { throw it }
}
