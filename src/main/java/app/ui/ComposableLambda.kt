package app.ui

import K3.a3_2

import android.content.Context
import android.webkit.WebView

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

import common.ButtonLabelColor
import common.PrimaryScreenModel

import screens.PrimaryScreen
import screens.SecondaryScreen

import secondary.SecondaryScreenModel

import u0.O1_2
import u0.T1_2
import u0.U1_2

/**
 * One class serves five composable bodies chosen by kind. arg must have the type the chosen branch
 * casts it to, or the cast throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
public class ComposableLambda(public val kind: Int, public val arg: Any?) : (Any?, Any?, Any?) -> Any? {

    // --- BRANCH 0: card content, a column padded and spaced by dimension resources around the given content ---
    private fun renderCardColumn(columnScope: ColumnScope, composer: y0.o_2, flags: Int): Any {
        // Takes the first path only when flags masked with 17 equal 16 and composer.x() returns
        // true. Any other flag value builds the column.
        if ((flags and 17) == 16 && composer.x()) {
            composer.L()
        } else {
            val spacing = a3_2.a(2131166021, composer)
            val arrangement = e0.g_2(spacing)
            val paddedModifier = androidx.compose.foundation.layout.a_2.g(Modifier, a3_2.a(2131166018, composer))
            val measurePolicy = e0.s_2.a(arrangement, K0.b_2.i0, composer, 0)
            val compositeKeyHash = composer.P
            val localProvider = composer.m()
            val mergedModifier = K0.a_2.c(paddedModifier, composer)
            val factory = j1.i_2.b
            // layout node of the column, created on insert and reused otherwise
            composer.U()
            if (composer.O) composer.l(factory) else composer.d0()
            y0.d_2.Q(j1.i_2.e, measurePolicy, composer)
            y0.d_2.Q(j1.i_2.d, localProvider, composer)
            val setCompositeKeyHash = j1.i_2.f
            // The hash is written when composer.O is set or when the stored value differs from it,
            // so an unchanged hash is not written again.
            if (composer.O || composer.G() != compositeKeyHash) {
                B2.c_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            y0.d_2.Q(j1.i_2.c, mergedModifier, composer)
            (arg as G0.b_2).invoke(composer, 0)
            // This runs after the content lambda, so the content is emitted between composer.U()
            // and this call.
            composer.p(true)
        }
        return Unit
    }

    // --- BRANCH 1: navigation destination showing the primary screen ---
    private fun renderPrimaryScreen(entry: D2.h_2, model: PrimaryScreenModel, composer: y0.o_2, flags: Int): Any {
        PrimaryScreen(null, model, composer, 0)
        return Unit
    }

    // --- BRANCH 2: navigation destination showing the secondary screen ---
    private fun renderSecondaryScreen(entry: D2.h_2, model: SecondaryScreenModel, composer: y0.o_2, flags: Int): Any {
        SecondaryScreen(null, model, composer, 0)
        return Unit
    }

    // --- BRANCH 3: web view filling the size inside the given padding ---
    private fun renderWebView(padding: PaddingValues, composer: y0.o_2, flags: Int): Any {
        // When neither bit of mask 6 is set, bit 4 or bit 2 is added depending on
        // composer.f(padding). Flags that already carry a bit are kept as they are.
        val updatedFlags = if ((flags and 6) == 0) {
            flags or (if (composer.f(padding)) 4 else 2)
        } else flags
        // This uses the updated flags: masked with 19 they must equal 18, and composer.x() must be
        // true.
        if ((updatedFlags and 19) == 18 && composer.x()) {
            composer.L()
        } else {
            composer.Q(1259478411)
            val webView = arg as WebView
            val shouldCreate = composer.h(webView)
            val saved = composer.G()
            // A new factory is made only when composer.h(webView) is true or nothing is stored
            // (y0.l_2.a). DispatchLambda kind 13 ignores the Context and returns this same
            // WebView, so a stored factory hands back the same instance.
            val factory = if (shouldCreate || saved == y0.l_2.a) {
                DispatchLambda(13, webView).also { composer.a0(it) }
            } else saved
            // Pairs with composer.Q(1259478411) above.
            composer.p(false)
            androidx.compose.ui.viewinterop.a_2.b(
                factory as (Context) -> WebView,
                androidx.compose.foundation.layout.a_2.f(Modifier, padding)
                    .then(androidx.compose.foundation.layout.c_2.b),
                null, composer, 0
            )
        }
        return Unit
    }

    // --- BRANCH 4: elevated button label text ---
    private fun renderButtonText(buttonScope: RowScope, composer: y0.o_2, flags: Int): Any {
        if ((flags and 17) == 16 && composer.x()) {
            composer.L()
        } else {
            val captionStyle = (composer.k(U1_2.a) as T1_2).g
            O1_2.b(
                arg as String, null, ButtonLabelColor, 0L, x1.t_2.Z_3, null, 0L, null, 0L, 0, false, 0, 0,
                captionStyle, composer, 196992, 0, 65498
            )
        }
        return Unit
    }

    /**
     * thirdArg must be a Number and each branch reads it as Int flags. Every kind other than 0 to
     * 3 falls through to the button label.
     */
    public override fun invoke(firstArg: Any?, secondArg: Any?, thirdArg: Any?): Any? {
        return when (kind) {
            0 -> renderCardColumn(
                firstArg as ColumnScope, secondArg as y0.o_2,
                (thirdArg as Number).toInt()
            )
            // Kinds 1 and 2 take the model from arg, not from the call arguments.
            1 -> renderPrimaryScreen(
                firstArg as D2.h_2, arg as PrimaryScreenModel,
                secondArg as y0.o_2, (thirdArg as Number).toInt()
            )
            2 -> renderSecondaryScreen(
                firstArg as D2.h_2, arg as SecondaryScreenModel,
                secondArg as y0.o_2, (thirdArg as Number).toInt()
            )
            3 -> renderWebView(
                firstArg as PaddingValues, secondArg as y0.o_2,
                (thirdArg as Number).toInt()
            )
            else -> renderButtonText(
                firstArg as RowScope, secondArg as y0.o_2,
                (thirdArg as Number).toInt()
            )
        }
    }
}
