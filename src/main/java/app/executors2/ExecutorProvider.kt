package app.executors2

import H4.a_2
import H4.b_2
import H4.c_2
import H4.d_2

import I4.e_2
import I4.s_2

import java.util.concurrent.Executor

import kotlinx.coroutines.asCoroutineDispatcher

import v.Q_2

/**
 * Resolves one of four executor qualifiers from the container by kind and wraps it as a coroutine
 * dispatcher. Any kind other than 0, 1 or 2 falls through to the d_2 qualifier. A non-Executor
 * result fails the cast.
 */
class ExecutorProvider(@JvmField val kind: Int) : e_2 {
    override fun g(container: Q_2): Any {
        return when (kind) {
            0 -> {
                val executor = container.c(s_2(a_2::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
            1 -> {
                val executor = container.c(s_2(c_2::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
            2 -> {
                val executor = container.c(s_2(b_2::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
            else -> {
                val executor = container.c(s_2(d_2::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
        }
    }

    /**
     * Shared instances. Their kind values 0 to 3 select the matching branch in g.
     */
    companion object {
        @JvmField
        val BLOCKING: ExecutorProvider = ExecutorProvider(0)

        @JvmField
        val LIGHTWEIGHT: ExecutorProvider = ExecutorProvider(1)

        @JvmField
        val BACKGROUND: ExecutorProvider = ExecutorProvider(2)

        @JvmField
        val UI: ExecutorProvider = ExecutorProvider(3)
    }
}
