package app.ui

import C6.AppColors
import C6.AppFonts
import J3.UserList

import K3.a3_2
import K3.k3_2

import android.content.Context

import androidx.compose.foundation.layout.FillElement

import e0.P_2
import e0.Q_2
import e0.S_2

import u0.O1_2
import u0.T1_2
import u0.U1_2
import u0.g1
import u0.h0_2

import y0.K0_2
import y0.U_2

import X2.ActionLambda
import app.totp.AccountViewModel

/**
 * One content block with three bodies chosen by kind. Kind 0 draws a text with a trailing
 * open-in-new icon, kind 1 draws an icon above a label, and any other kind shows either a progress
 * indicator or the user list. The types of source and extra depend on kind.
 */
class ActionButtonContent : c7.f_2 {
    @JvmField
    val kind: Int

    @JvmField
    val extra: Any?

    @JvmField
    val source: Any?

    constructor(icon: X0.f_2, text: String) {
        // This constructor always selects kind 1, with extra holding the icon and source the
        // label.
        this.kind = 1
        this.extra = icon
        this.source = text
    }

    /**
     * The casts below depend on kind. Kind 0 needs a String source and a Context extra. Kind 1
     * needs an X0.f_2 extra and a String source. Other kinds need a U_2 source holding a List and
     * an AccountViewModel extra. A mismatch throws ClassCastException when the body runs.
     */
    constructor(source: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.source = source
        this.extra = extra
    }

    override fun a(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val fill = K0.l_2.a
        when (kind) {
            0 -> {
                val composer = composerArg as y0.o_2
                val flags = (changed as Number).toInt()

                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.L()
                    return O6.p_2.a
                }

                val column = androidx.compose.foundation.layout.c_2.o()
                val verticalArrangement: K0.f_2 = K0.b_2.h0
                val horizontalAlignment: e0.b_2 = e0.j.a
                val measurePolicy: Q_2 = P_2.a(horizontalAlignment, verticalArrangement, composer, 54)
                val density = composer.P
                val compositionLocal = composer.m()
                val contentModifier = K0.a_2.c(column, composer)
                composer.U()
                if (composer.O) {
                    composer.l(j1.i_2.b)
                } else {
                    composer.d0()
                }
                y0.d_2.Q(j1.i_2.e, measurePolicy, composer)
                y0.d_2.Q(j1.i_2.d, compositionLocal, composer)
                val setDensity = j1.i_2.f
                if (composer.O || composer.G() != density) {
                    B2.c_2.q(density, composer, density, setDensity)
                }
                y0.d_2.Q(j1.i_2.c, contentModifier, composer)

                O1_2.b(
                    source as String,
                    S_2.a(),
                    (composer.k(u0.H_2.a) as u0.F_2).b,
                    0L,
                    null,
                    AppFonts.fontFamily,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.k(U1_2.a) as T1_2).m,
                    composer,
                    1572864,
                    0,
                    65464
                )

                e0.c_2.a(androidx.compose.foundation.layout.c_2.k(a3_2.a(2131166034, composer)), composer)

                // The open-in-new icon is built once and cached
                var openInNewIcon = k3_2.a
                // k3_2.a is a static field. The first composition that reaches this builds the
                // vector and stores it, and every later composition reuses that same object.
                if (openInNewIcon == null) {
                    val builder = X0.e_2("AutoMirrored.Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                        true, 96)
                    val iconFill = R0.Q_2(R0.u_2.b)
                    val path = X0.g_2(0)
                    path.i(19.0f, 19.0f)
                    path.e(5.0f)
                    path.m(5.0f)
                    path.f(7.0f)
                    path.m(3.0f)
                    path.e(5.0f)
                    path.d(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.n(14.0f)
                    path.d(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.f(14.0f)
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.n(-7.0f)
                    path.f(-2.0f)
                    path.n(7.0f)
                    path.b()
                    path.i(14.0f, 3.0f)
                    path.n(2.0f)
                    path.f(3.59f)
                    path.h(-9.83f, 9.83f)
                    path.h(1.41f, 1.41f)
                    path.g(19.0f, 6.41f)
                    path.m(10.0f)
                    path.f(2.0f)
                    path.m(3.0f)
                    path.f(-7.0f)
                    path.b()
                    X0.e_2.a(builder, path.a, iconFill)
                    openInNewIcon = builder.b()
                    k3_2.a = openInNewIcon
                }
                h0_2.b(
                    openInNewIcon,
                    T1.b_2.e(extra as Context, 2131886421),
                    androidx.compose.foundation.layout.c_2.h(fill, a3_2.a(2131165353, composer)),
                    (composer.k(u0.H_2.a) as u0.F_2).b,
                    composer,
                    0,
                    0
                )
                composer.p(true)
            }

            1 -> {
                val composer = composerArg as y0.o_2
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.x()) {
                    composer.L()
                    return O6.p_2.a
                }

                val verticalAlignment: K0.f_2 = K0.b_2.h0
                val center: e0.e_2 = e0.j.d
                val column = androidx.compose.foundation.layout.c_2.b(fill, 1f)
                val measurePolicy: Q_2 = P_2.a(center, verticalAlignment, composer, 54)
                val density = composer.P
                val compositionLocal3 = composer.m()
                val contentModifier = K0.a_2.c(column, composer)
                composer.U()
                if (composer.O) {
                    composer.l(j1.i_2.b)
                } else {
                    composer.d0()
                }
                y0.d_2.Q(j1.i_2.e, measurePolicy, composer)
                y0.d_2.Q(j1.i_2.d, compositionLocal3, composer)
                val setDensity = j1.i_2.f
                if (composer.O || composer.G() != density) {
                    B2.c_2.q(density, composer, density, setDensity)
                }
                y0.d_2.Q(j1.i_2.c, contentModifier, composer)

                // source serves both as the icon's content description and as the visible label
                // below it.
                h0_2.b(
                    extra as X0.f_2,
                    source as String,
                    androidx.compose.foundation.layout.c_2.h(fill, a3_2.a(2131165354, composer)),
                    R0.u_2.c,
                    composer,
                    0x00000C00,
                    0
                )

                e0.c_2.a(androidx.compose.foundation.layout.c_2.k(a3_2.a(2131166017, composer)), composer)

                O1_2.b(
                    source as String,
                    null,
                    (composer.k(u0.H_2.a) as u0.F_2).b,
                    0L,
                    x1.t_2.e0,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.k(U1_2.a) as T1_2).m,
                    composer,
                    0x00030000,
                    0,
                    65498
                )
                composer.p(true)
            }

            else -> {
                val it: e0.L_2 = receiver as e0.L_2
                val composer = composerArg as y0.o_2
                val flags = (changed as Number).toInt()

                // If bits 0x6 of flags are unset, 4 or 2 is added from composer.f(it) before
                // masking with 0x13. Example: flags 0 with composer.f false becomes 2, and 2
                // masked is 2, not 18, so the body runs. Flags 0x12 stays 0x12, which equals 18,
                // so the body may be skipped.
                if (((if ((flags and 0x6) == 0) flags or (if (composer.f(it)) 4 else 2) else flags) and 0x13) == 18 &&
                    composer.x()
                ) {
                    composer.L()
                    return O6.p_2.a
                }
                val users: K0_2 = source as U_2
                // An empty list always shows the progress indicator. There is no separate view for
                // an empty user set.
                if ((users.value as List<*>).isEmpty()) {
                    composer.Q(-1846078066)
                    val contentModifier: FillElement = androidx.compose.foundation.layout.c_2.b
                    val box = e0.o_2.e(K0.b_2.b0, false)
                    val density = composer.P
                    val compositionLocal = composer.m()
                    val modifier = K0.a_2.c(contentModifier, composer)

                    composer.U()
                    if (composer.O) {
                        composer.l(j1.i_2.b)
                    } else {
                        composer.d0()
                    }
                    y0.d_2.Q(j1.i_2.e, box, composer)
                    y0.d_2.Q(j1.i_2.d, compositionLocal, composer)
                    val setDensity = j1.i_2.f
                    if (composer.O || composer.G() != density) {
                        B2.c_2.q(density, composer, density, setDensity)
                    }
                    y0.d_2.Q(j1.i_2.c, modifier, composer)

                    g1.b(
                        null,
                        AppColors.progressColor,
                        0.0f,
                        0L,
                        0,
                        composer,
                        0x30,
                        0x1d
                    )
                    // p(true) pairs with the U() that began the box, and p(false) pairs with
                    // Q(-1846078066).
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.Q(-1845762610)
                    val modifier = androidx.compose.foundation.layout.a_2.f(fill, it)
                    composer.Q(1464483196)
                    val usersChanged = composer.f(users)
                    val viewModel = extra as AccountViewModel
                    // The dismiss handler captures users and the view-model. It is rebuilt when
                    // either one is reported changed or when nothing is stored yet.
                    val key = usersChanged or composer.h(viewModel)
                    var value = composer.G()
                    if (key || value == y0.l_2.a) {
                        value = ActionLambda(users, 4, viewModel)
                        composer.a0(value)
                    }
                    val onDismissRequest = value as c7.c_2
                    composer.p(false)
                    UserList.show(modifier, null, null, null, null, null, false, onDismissRequest, composer, 0x00000000, 0x000000fe)
                    composer.p(false)
                }
            }
        }
        return O6.p_2.a
    }
}
