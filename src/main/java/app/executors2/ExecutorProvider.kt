package app.executors2

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified

import java.util.concurrent.Executor

import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Resolves one of four executor qualifiers from the container by kind and wraps it as a coroutine
 * dispatcher. Any kind other than 0, 1 or 2 falls through to the UiThread qualifier. A non-Executor
 * result fails the cast.
 */
class ExecutorProvider(@JvmField val kind: Int) : ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            0 -> {
                val executor = container.get(Qualified(Background::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
            1 -> {
                val executor = container.get(Qualified(Lightweight::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
            2 -> {
                val executor = container.get(Qualified(Blocking::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
            else -> {
                val executor = container.get(Qualified(UiThread::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
        }
    }

    /**
     * Shared instances. Their kind values 0 to 3 select the matching branch in create.
     */
    companion object {
        @JvmField
        val BACKGROUND: ExecutorProvider = ExecutorProvider(0)

        @JvmField
        val LIGHTWEIGHT: ExecutorProvider = ExecutorProvider(1)

        @JvmField
        val BLOCKING: ExecutorProvider = ExecutorProvider(2)

        @JvmField
        val UI: ExecutorProvider = ExecutorProvider(3)
    }
}
