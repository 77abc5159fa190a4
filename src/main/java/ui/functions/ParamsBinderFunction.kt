package ui.functions

import J3.H6
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import java.io.Serializable

class ParamsBinderFunction(
    private val enabled: Any?,
    private val modifier: Modifier,
    private val style: FiniteAnimationSpec<Float>,
    private val label: Serializable?,
    private val composer: ComposableLambda,
    private val eventKey: Int,
    private val viewItem: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * viewItem 0 needs a Boolean enabled, a String label and a Modifier.Companion modifier for H6.b.
     * Any other value needs a Transition and a VectorToRectFunction for H6.a. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(mutableInt: Any?, defaultMask: Any?) = run {
        when (viewItem) {
            0 -> {
                val it = mutableInt as Composer
                H6.b(
                    enabled as Boolean,
                    modifier as Modifier.Companion,
                    style,
                    label as String,
                    composer,
                    it,
                    y0.d_2.U(eventKey or 1),
                )
            }
            else -> {
                val it = mutableInt as Composer
                H6.a(
                    enabled as Transition<*>,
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
