package ui.functions

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlin.jvm.internal.Lambda

class VectorToRectFunction(
    arity: Int,
    private val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Kind 0 builds an AnimationVector4D from four components of the Color argument; any other kind returns the
     * argument unchanged.
     */
    override fun invoke(targetKey: Any?): Any? = run<Any?> {
        when (kind) {
            0 -> {
                val u = (targetKey as Color).convert(ColorSpaces.Oklab)
                AnimationVector4D(u.alpha, u.red, u.green, u.blue)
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
