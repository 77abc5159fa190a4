package ui.functions

import I1.u_2
import J3.H6
import J3.Y6_2
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import k1.q1_2
import kotlin.jvm.internal.Lambda
import u0.O0_2
import u0.l0_2

/**
 * kind picks the composable that is called. The first two constructors fix kind 2 and kind 1. The
 * last one takes kind from the caller: 0, 3 and 4 have their own branches, and any other value
 * falls to l0_2.g.
 */
class ComposableBinderFunction private constructor(
    private val kind: Int,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(p1: b0.g_2, p2: Function0<Unit>, p3: b0.b_2, p4: q1_2, changed: Int) :
        this(2, p1, p2, p3, p4, changed)

    /**
     * The argument order differs from the stored slots: the Function0 goes into p3 and the Modifier
     * into p2, which is the layout the kind 1 branch reads.
     */
    constructor(p1: b0.m_2, p3: Function0<Unit>, p2: Modifier, p4: q1_2, changed: Int) :
        this(1, p1, p2, p3, p4, changed)

    constructor(p1: Any?, p2: Any?, p3: Any?, p4: ComposableLambda, changed: Int, kind: Int) :
        this(kind, p1, p2, p3, p4, changed)

    /**
     * The first argument must be a Composer; the second is never read.
     */
    override fun invoke(composerArg: Any?, force: Any?) = run {
        val composer = composerArg as Composer
        // The lowest bit of the captured flags is always set before they are passed on, e.g.
        // 6 becomes 7.
        val updatedChanged = y0.d_2.updateChangedFlags(changed or 1)

        when (kind) {
            0 -> H6.crossfadeString(p1 as String, p2 as Modifier, p3 as FiniteAnimationSpec<*>, p4 as ComposableLambda, composer, updatedChanged)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                Y6_2.a(p1 as b0.m_2, p3 as Function0<Unit>, p2 as Modifier, p4 as q1_2, composer, updatedChanged)
            }

            2 -> b0.o_2.c(
                p1 as b0.g_2,
                p2 as Function0<Unit>,
                p3 as b0.b_2,
                p4 as q1_2,
                composer, updatedChanged
            )

            3 -> u0.h_2.d(
                p1 as Function0<Unit>,
                p2 as Modifier.Companion,
                p3 as u_2,
                p4 as ComposableLambda,
                composer,
                updatedChanged,
            )

            4 -> u0.j0_2.materialTheme(
                p1 as ColorScheme,
                p2 as Shapes,
                p3 as Typography,
                p4 as ComposableLambda,
                composer,
                updatedChanged
            )

            else -> l0_2.g(
                p1 as Function0<Unit>,
                p2 as O0_2,
                p3 as Z.c_2,
                p4 as ComposableLambda,
                composer,
                updatedChanged
            )
        }
        Unit
    }
}
