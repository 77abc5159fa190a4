package ui.functions

import R0.u_2
import Z.p_2
import kotlin.jvm.internal.Lambda

class VectorToRectFunction(
    arity: Int,
    private val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Kind 0 builds a p_2 from four components of the u_2 argument; any other kind returns the
     * argument unchanged.
     */
    override fun invoke(targetKey: Any?): Any? = run<Any?> {
        when (kind) {
            0 -> {
                val u = u_2.a((targetKey as u_2).a, S0.d_2.t)
                p_2(u_2.d(u), u_2.h(u), u_2.g(u), u_2.e(u))
            }
            else -> {
                targetKey
            }
        }
    }

    companion object {
        val vectorToRect = VectorToRectFunction(1, 0)
        val identity = VectorToRectFunction(1, 1)
    }
}
