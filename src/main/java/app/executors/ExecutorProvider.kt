package app.executors

import I4.e_2
import I4.s_2
import m7.x_2
import v.Q_2
import java.util.concurrent.Executor

/**
 * Each instance picks one of four Executor bindings by kind; the companion holds exactly one
 * instance for each kind from 0 to 3.
 */
class ExecutorProvider(@JvmField val kind: Int) : e_2 {

    companion object {

        @JvmField
        val BLOCKING = ExecutorProvider(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(1)

        @JvmField
        val BACKGROUND = ExecutorProvider(2)

        @JvmField
        val UI = ExecutorProvider(3)
    }

    /**
     * Any kind other than 0, 1 or 2 resolves the H4.d_2 binding, so UI is also what an unknown
     * kind gets.
     */
    override fun g(q: Q_2): Any {
        return when (kind) {
            0 -> x_2.i(q.c(s_2(H4.a_2::class.java, Executor::class.java)) as Executor)
            1 -> x_2.i(q.c(s_2(H4.c_2::class.java, Executor::class.java)) as Executor)
            2 -> x_2.i(q.c(s_2(H4.b_2::class.java, Executor::class.java)) as Executor)
            else -> x_2.i(q.c(s_2(H4.d_2::class.java, Executor::class.java)) as Executor)
        }
    }
}
