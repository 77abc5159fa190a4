/*
 * A one-argument lambda over a Transition. Kind 0 compares its argument with the current state;
 * other kinds ignore the argument and build p_2(5, state).
 */
package ui.functions

import E2.p_2
import androidx.compose.animation.core.Transition
import kotlin.jvm.internal.Lambda

class StateChangeFunction(
    private val state: Transition<*>,
    private val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 0 reports whether param differs from state.currentState.
     */
    override fun invoke(param: Any?): Any {
        return when (kind) {
            0 -> param != state.currentState
            else -> p_2(5, state)
        }
    }
}
