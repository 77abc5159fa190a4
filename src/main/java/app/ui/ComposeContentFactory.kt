package app.ui

import J3.v0_2
import K3.G3_2
import K3.a3_2
import android.content.Context
import e0.P_2
import u0.O1_2
import u0.T1_2
import u0.U1_2
import u0.h0_2

class ComposeContentFactory(
    val context: Context,
    val kind: Int,
) : c7.f_2 {
    /**
     * o1 is unused. o2 must be the composer and o3 a Number.
     */
    override fun a(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as y0.o_2
        val what = (o3 as Number).toInt()
        when (kind) {
            0 -> {
                // The body runs unless (what and 17) == 16 and composer.x() is true; in that case
                // composer.L() is called instead. For example, what = 16 may skip, while what = 17
                // or 0 always runs.
                if ((what and 17) != 16 || !composer.x()) {
                    val text = T1.b_2.e(context, 2131886111)
                    val editTextColor = R0.u_2.d
                    // Unlike kinds 1, 2 and the default, this passes R0.u_2.d as the color
                    // together with 384 and 131066, instead of 0L, 0 and 131070. These three
                    // values change together across branches.
                    O1_2.b(
                        text,
                        null,
                        editTextColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        384,
                        0,
                        131066
                    )
                } else {
                    composer.L()
                }
                return O6.p_2.a
            }
            1 -> {
                if ((what and 17) != 16 || !composer.x()) {
                    val text = T1.b_2.e(context, 2131886451)
                    O1_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.L()
                }
                return O6.p_2.a
            }
            2 -> {
                if ((what and 17) != 16 || !composer.x()) {
                    val text = T1.b_2.e(context, 2131886154)
                    O1_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.L()
                }
                return O6.p_2.a
            }
            3 -> {
                if ((what and 17) != 16 || !composer.x()) {
                    val text = T1.b_2.e(context, 2131886451)
                    val editTextColor = R0.u_2.d
                    O1_2.b(
                        text,
                        null,
                        editTextColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        384,
                        0,
                        131066
                    )
                } else {
                    composer.L()
                }
                return O6.p_2.a
            }
            4 -> {
                if ((what and 17) != 16 || !composer.x()) {
                    // Each branch pairs a fixed int with its own ListItemContent kind: 7 here, 8
                    // in kind 5.
                    v0_2.o(
                        G0.c_2.c(
                            -2060081113,
                            ListItemContent(context, 7),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.L()
                }
                return O6.p_2.a
            }
            5 -> {
                if ((what and 17) != 16 || !composer.x()) {
                    v0_2.o(
                        G0.c_2.c(
                            778473128,
                            ListItemContent(context, 8),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.L()
                }
                return O6.p_2.a
            }
            6 -> {
                if ((what and 17) != 16 || !composer.x()) {
                    val alignment = K0.b_2.h0
                    val arrangement = e0.j.e
                    val paddingModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.b(K0.l_2.a, 1.0f),
                        a3_2.a(2131166016, composer),
                        a3_2.a(2131166022, composer)
                    )
                    // compositeKeyHash, localMap and modifier are read before composer.U(), so
                    // they reflect the state before the bracketed steps below.
                    val baseComposer = P_2.a(arrangement, alignment, composer, 54)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifier = K0.a_2.c(paddingModifier, composer)

                    val factory = j1.i_2.b

                    // composer.U() here and composer.p(true) at the end bracket every step in
                    // between. Keep them paired on this path.
                    composer.U()
                    // When composer.O is set, composer.l(factory) is called. Otherwise
                    // composer.d0() is called.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }

                    y0.d_2.Q(j1.i_2.e, baseComposer, composer)
                    y0.d_2.Q(j1.i_2.d, localMap, composer)

                    val setMeasurePolicy = j1.i_2.f
                    // The hash goes to B2.c_2.q only when composer.O is set or composer.G()
                    // differs from it. A pass with an unchanged hash skips that call.
                    if (composer.O || composer.G() != compositeKeyHash) {
                        B2.c_2.q(compositeKeyHash, composer, compositeKeyHash, setMeasurePolicy)
                    }

                    y0.d_2.Q(j1.i_2.c, modifier, composer)

                    val text = T1.b_2.e(context, 2131886112)
                    val family = C6.b_2.a
                    val textStyle = (composer.k(U1_2.a) as T1_2).k_2
                    // The text and the icon below share this color.
                    val color = R0.u_2.d

                    O1_2.b(
                        text,
                        null,
                        color,
                        0L,
                        null,
                        family,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        2,
                        0,
                        textStyle,
                        composer,
                        1573248,
                        3072,
                        57274
                    )

                    val iconDescription = "Add"
                    val icon = G3_2.a()
                    // "Add" is passed to h0_2.b as the icon's description.
                    h0_2.b(icon, iconDescription, null, color, composer, 3120, 4)

                    composer.p(true)
                } else {
                    composer.L()
                }
                return O6.p_2.a
            }
            else -> {
                if ((what and 17) != 16 || !composer.x()) {
                    val text = T1.b_2.e(context, 2131886420)
                    O1_2.b(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.L()
                }
                return O6.p_2.a
            }
        }
    }
}
