package ui.functions

import J3.H6
import K0.o_2
import Z.f0_2
import Z.j0_2
import kotlin.jvm.internal.Lambda
import java.io.Serializable

class ParamsBinderFunction(
    private val enabled: Any?,
    private val modifier: o_2,
    private val style: j0_2,
    private val label: Serializable?,
    private val composer: G0.b_2,
    private val eventKey: Int,
    private val viewItem: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * viewItem 0 needs a Boolean enabled, a String label and a K0.l_2 modifier for H6.b. Any other
     * value needs an f0_2 and a VectorToRectFunction for H6.a. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(mutableInt: Any?, defaultMask: Any?) = run {
        when (viewItem) {
            0 -> {
                val it = mutableInt as y0.o_2
                H6.b(
                    enabled as Boolean,
                    modifier as K0.l_2,
                    style,
                    label as String,
                    composer,
                    it,
                    y0.d_2.U(eventKey or 1),
                )
            }
            else -> {
                val it = mutableInt as y0.o_2
                H6.a(
                    enabled as f0_2,
                    modifier,
                    style,
                    label as VectorToRectFunction,
                    composer,
                    it,
                    y0.d_2.U(eventKey or 1),
                )
            }
        }
        Unit
    }
}
