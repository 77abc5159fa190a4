package app.ui

import K3.a3_2
import K3.c3_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

import u0.O1_2
import u0.T1_2
import u0.U1_2

/**
 * A single shared instance with no state. The label comes from a string resource, not from a
 * constructor argument.
 */
public object ButtonLambda : (Any?, Any?, Any?) -> Any? {
    override fun invoke(buttonScope: Any?, composer: Any?, flags: Any?): Any? {
        buttonScope as RowScope
        composer as y0.o_2
        flags as Number
        // Same rule as the card column: nothing is drawn when flags masked with 17 equal 16 and
        // composer.x() is true.
        if ((flags.toInt() and 17) == 16 && composer.x()) {
            composer.L()
        } else {
            val labelModifier =
                androidx.compose.foundation.layout.a_2.i(Modifier, a3_2.a(2131166020, composer), 0f, 2)
            val labelStyle = (composer.k(U1_2.a) as T1_2).k_2
            O1_2.b(
                c3_2.a(2131886433, composer), labelModifier, R0.u_2.d,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 65528
            )
        }
        return Unit
    }
}
