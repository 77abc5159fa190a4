package app.ui

import K3.a3_2
import R0.Q_2
import android.content.Context
import androidx.compose.foundation.BorderModifierNodeElement
import app.theme.AppColors
import app.totp.TotpViewModel
import app.totp.ViewModelAction
import u0.d0_2
import u0.l0_2

/**
 * Kind 0 treats viewModel as a plain click action. Any other kind casts it to TotpViewModel, so
 * passing anything else throws ClassCastException.
 */
class CardContent(
    @JvmField val viewModel: Any,
    @JvmField val context: Context,
    @JvmField val kind: Int
) : c7.e_2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = o as y0.o_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val content = G0.c_2.c(-1554910287, ButtonLabelContent(context, 2), composer)
                    l0_2.h(viewModel as c7.a_2<*>, null, false, null, null, null, content, composer, 805306368, 510)
                }
                return O6.p_2.a
            }
            else -> {
                val composer = o as y0.o_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.L()
                } else {
                    val modifier = K0.l_2.a
                    val bottomPadding = a3_2.a(2131166018, composer)
                    val padded = androidx.compose.foundation.layout.a_2.j(
                        modifier,
                        0.0f,
                        0.0f,
                        a3_2.a(2131166019, composer),
                        bottomPadding,
                        3
                    )
                    val box = e0.o_2.e(K0.b_2.X, false)
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = K0.a_2.c(padded, composer)
                    val factory = j1.i_2.b
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    y0.d_2.Q(j1.i_2.e, box, composer)
                    y0.d_2.Q(j1.i_2.d, locals, composer)
                    val setHash = j1.i_2.f
                    if (composer.O || composer.G() != hash) {
                        B2.c_2.q(hash, composer, hash, setHash)
                    }
                    y0.d_2.Q(j1.i_2.c, materialized, composer)
                    val theme = j0.e_2.a
                    // The card background comes from the n colour of u0.H_2.a, while the border
                    // always uses AppColors.highlight.
                    val background = (composer.k(u0.H_2.a) as u0.F_2).n
                    val borderWidth = a3_2.a(2131166065, composer)
                    val borderColor = AppColors.highlight
                    val brush = Q_2(borderColor)
                    val border = BorderModifierNodeElement(borderWidth, brush, theme)

                    composer.Q(-2056749518)
                    val model = viewModel as TotpViewModel
                    val changed = composer.h(model)
                    var action = composer.G()
                    // The action is rebuilt only when the view model changes or the slot is empty,
                    // so the same ViewModelAction(model, 3) is reused across calls.
                    if (changed || action === y0.l_2.a) {
                        action = ViewModelAction(model, 3)
                        composer.a0(action)
                    }
                    composer.p(false)
                    val optionsListAction = action as c7.a_2<*>

                    d0_2.a(
                        optionsListAction,
                        border,
                        theme,
                        background,
                        0L,
                        null,
                        G0.c_2.c(1969353903, LabelContent(context, 3), composer),
                        composer,
                        12582912
                    )
                    // This closes the U() opened for the padded box. The Q/p(false) pair above
                    // must stay inside it.
                    composer.p(true)
                }
                return O6.p_2.a
            }
        }
    }
}
