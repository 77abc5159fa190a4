package ui.functions

import E2.p_2
import Z.f0_2
import kotlin.jvm.internal.Lambda

class StateChangeFunction(
    private val state: f0_2,
    private val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 0 reports whether param differs from state.b.value.
     */
    override fun invoke(param: Any?): Any {
        return when (kind) {
            0 -> param != state.b.value
            else -> p_2(5, state)
        }
    }
}
