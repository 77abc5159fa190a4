package app.accounts

import J3.Q6_2

import K0.l_2

import K3.a3_2

import R0.Q_2

import app.ui.indication.w_2

import android.content.Context

import androidx.compose.foundation.layout.FillElement

import app.theme.appFontFamily
import app.ui.ComposeContentFactory
import app.util.ToastHelper

import e0.L_2
import e0.s_2

import u0.F_2
import u0.H_2
import u0.O1_2
import u0.T1_2
import u0.U1_2
import u0.l0_2

import x1.t_2

import y0.o_2

class DashboardContent(
    private val showFooter: Boolean,
    private val context: Context,
    private val viewModel: AccountViewModel
) : (L_2, o_2, Int) -> Unit {
    override fun invoke(padding: L_2, composer: o_2, changedValue: Int) {
        var changed = changedValue
        // If the padding bits are 0, ask the composer and store 4 when composer.f(padding) is
        // true, or 2 when it is false.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(padding)) 4 else 2)
        }
        // 0x13 is 19 and 18 is 16 + 2, so the body is skipped only when bits 1 and 4 are set, bit
        // 0 is clear, and composer.x() holds.
        if ((changed and 0x13) == 18 && composer.x()) {
            composer.L()
        } else {
            val modifier = l_2.a
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b

            // Outer box node
            val boxModifier = androidx.compose.foundation.layout.a_2.j(
                e0.c_2.f(fillMaxSize),
                0f,
                0f,
                0f,
                padding.a(),
                7
            )
            val boxPolicy = e0.o_2.e(K0.b_2.X, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = K0.a_2.c(boxModifier, composer)
            val factory = j1.i_2.b
            // Starts the box node. Policy, locals, key hash and modifier are applied in this
            // order, and the column repeats the same sequence, so keep both in step.
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            val setMeasurePolicy = j1.i_2.e
            y0.d_2.Q(setMeasurePolicy, boxPolicy, composer)
            val setLocals = j1.i_2.d
            y0.d_2.Q(setLocals, boxLocals, composer)
            val setCompositeKeyHash = j1.i_2.f
            // The key hash is written only when composer.O holds or the stored value differs from
            // boxKeyHash.
            if (composer.O || composer.G() != boxKeyHash) {
                B2.c_2.q(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            val setModifier = j1.i_2.c
            y0.d_2.Q(setModifier, boxMaterialized, composer)

            // Inner column node
            val verticalArrangement = if (showFooter) e0.j.c else e0.j.d
            val horizontalAlignment = K0.b_2.j0
            // Mask 8 leaves the bottom value at its default. Both horizontal insets use the same
            // dimension resource.
            val columnModifier = androidx.compose.foundation.layout.a_2.j(
                Q6_2.b(fillMaxSize, Q6_2.a(composer)),
                a3_2.a(2131166009, composer),
                if (showFooter) padding.d() else 0f,
                a3_2.a(2131166009, composer),
                0f,
                8
            )
            val columnPolicy = s_2.a(verticalArrangement, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = K0.a_2.c(columnModifier, composer)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            y0.d_2.Q(setMeasurePolicy, columnPolicy, composer)
            y0.d_2.Q(setLocals, columnLocals, composer)
            if (composer.O || composer.G() != columnKeyHash) {
                B2.c_2.q(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            y0.d_2.Q(setModifier, columnMaterialized, composer)

            ToastHelper.headerSection(context, null, composer, 0)
            e0.c_2.a(androidx.compose.foundation.layout.c_2.c(modifier, a3_2.a(2131165344, composer)), composer)
            val colorSchemeLocal = H_2.a
            val titleColor = (composer.k(colorSchemeLocal) as F_2).b
            val fontFamily = appFontFamily
            val title = T1.b_2.e(context, 2131886112)
            val typographyLocal = U1_2.a
            O1_2.b(
                title,
                null,
                titleColor,
                0L,
                t_2.e0,
                fontFamily,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                (composer.k(typographyLocal) as T1_2).g,
                composer,
                1769472,
                0,
                65434
            )
            // Mask 13 (binary 1101) keeps only the second value, so each spacer sets just a top
            // inset.
            e0.c_2.a(
                androidx.compose.foundation.layout.a_2.j(modifier, 0f, a3_2.a(2131166010, composer), 0f, 0f, 13),
                composer
            )

            ToastHelper.contentSection(context, null, composer, 0)
            e0.c_2.a(
                androidx.compose.foundation.layout.a_2.j(modifier, 0f, a3_2.a(2131166009, composer), 0f, 0f, 13),
                composer
            )
            val subtitle = T1.b_2.e(context, 2131886325)
            val subtitleStyle = (composer.k(typographyLocal) as T1_2).k_2
            O1_2.b(
                subtitle,
                null,
                R0.u_2.c,
                0L,
                null,
                fontFamily,
                0L,
                D1.i_2(3),
                0L,
                0,
                false,
                0,
                0,
                subtitleStyle,
                composer,
                1573248,
                0,
                64954
            )
            e0.c_2.a(
                androidx.compose.foundation.layout.a_2.j(modifier, 0f, a3_2.a(2131166018, composer), 0f, 0f, 13),
                composer
            )
            val paddedModifier = androidx.compose.foundation.layout.a_2.h(
                modifier,
                a3_2.a(2131166016, composer),
                a3_2.a(2131166022, composer)
            )
            val cardHeight = a3_2.a(2131165751, composer)
            val sizedModifier = androidx.compose.foundation.layout.c_2.l(
                paddedModifier,
                a3_2.a(2131165752, composer),
                cardHeight
            )
            // The click handler is cached in group 129907267. A new ViewModelAction is built only
            // if viewModel changed or nothing is stored yet, so recomposition reuses the same
            // lambda.
            composer.Q(129907267)
            val invalid = composer.h(viewModel)
            var remembered = composer.G()
            if (invalid || remembered == y0.l_2.a) {
                remembered = ViewModelAction(viewModel, 1)
                composer.a0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            // Closes the group opened by composer.Q.
            composer.p(false)
            val clickableModifier = androidx.compose.foundation.a_2.d(sizedModifier, false, null, onClick, 7)
            val shape = j0.e_2.a(a3_2.a(2131166023, composer))
            val elevation = l0_2.j(62, a3_2.a(2131165337, composer))
            val colors = l0_2.i((composer.k(colorSchemeLocal) as F_2).r, composer)
            val borderWidth = a3_2.a(2131166064, composer)
            val borderColor = (composer.k(colorSchemeLocal) as F_2).A
            l0_2.c(
                clickableModifier,
                shape,
                colors,
                elevation,
                w_2(borderWidth, Q_2(borderColor)),
                G0.c_2.c(-1418331451, ComposeContentFactory(context, 6), composer),
                composer,
                196608,
                0
            )
            // Each composer.p(true) pairs with one composer.U() above, closing the column before
            // the box.
            composer.p(true)
            composer.p(true)
        }
    }
}
