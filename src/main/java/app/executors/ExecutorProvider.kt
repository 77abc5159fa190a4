/*
 * Turns executors registered in a component container into coroutine dispatchers. Each instance
 * carries a kind from 0 to 3 that picks one qualified Executor binding. create looks that executor
 * up and wraps it with asCoroutineDispatcher. The companion object holds one shared instance per
 * kind for callers to reuse.
 */
package app.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorProvider(@JvmField val kind: Int) : ComponentFactory<Any> {

    companion object {

        /**
         * Kind 0 resolves the Background-qualified executor in create.
         */
        @JvmField
        val BACKGROUND = ExecutorProvider(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(1)

        @JvmField
        val BLOCKING = ExecutorProvider(2)

        @JvmField
        val UI = ExecutorProvider(3)
    }

    /**
     * Any kind other than 0, 1 or 2 resolves the UiThread binding, so UI is also what an unknown
     * kind gets.
     */
    override fun create(container: ComponentContainer): Any {
        // Each call wraps the resolved executor in a new dispatcher object, even when the
        // container returns the same executor.
        return when (kind) {
            0 -> (container.get(Qualified(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (container.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (container.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }
}
