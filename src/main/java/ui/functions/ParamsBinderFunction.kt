/*
 * Captures the arguments of one crossfade call and, when invoked with a Composer, passes them to
 * one of two H6 crossfade functions chosen by kind. The second invoke argument is ignored. The
 * captured changed flags are passed on with bit 0 set.
 */
package ui.functions

import J3.H6
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import java.io.Serializable

/**
 * The label slot is typed Serializable? so it can hold either a String for kind 0 or a
 * VectorToRectFunction for other kinds, since that class extends the serializable Lambda.
 */
class ParamsBinderFunction(
    private val targetState: Any?,
    private val modifier: Modifier,
    private val animationSpec: FiniteAnimationSpec<Float>,
    private val label: Serializable?,
    private val content: ComposableLambda,
    private val changed: Int,
    private val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * kind 0 needs a Boolean targetState, a String label and a Modifier.Companion modifier for H6.crossfadeBoolean.
     * Any other value needs a Transition and a VectorToRectFunction for H6.crossfadeTransition. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(composer: Any?, force: Any?) = run {
        when (kind) {
            0 -> {
                // The low bit is set before updateChangedFlags runs, so 0 goes in as 1 and 4 as 5.
                H6.crossfadeBoolean(
                    targetState as Boolean,
                    modifier as Modifier.Companion,
                    animationSpec,
                    label as String,
                    content,
                    composer as Composer,
                    y0.d_2.updateChangedFlags(changed or 1),
                )
            }
            else -> {
                H6.crossfadeTransition(
                    targetState as Transition<*>,
                    modifier,
                    animationSpec,
                    label as VectorToRectFunction,
                    content,
                    composer as Composer,
                    y0.d_2.updateChangedFlags(changed or 1),
                )
            }
        }
        // The result of the crossfade call is discarded, and invoke always returns Unit.
        Unit
    }
}
