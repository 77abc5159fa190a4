package app.ui

import android.content.Context
import u0.O1_2
import u0.l0_2
import y0.U_2

class ConditionalDialog private constructor(val kind: Int, val context: Context, val showDialog: U_2<Boolean>) : Function2<Any, Any, Any> {
    constructor(context: Context, showDialog: U_2<Boolean>) : this(0, context, showDialog)
    constructor(showDialog: U_2<Boolean>, context: Context) : this(1, context, showDialog)
    override fun invoke(p1: Any, p2: Any): Any {
        val unit = Unit
        when (kind) {
            0 -> {
                val c0 = p1 as y0.o_2
                // Nothing is drawn when showDialog.value is false. The check is made on every
                // call, so the text follows the current value.
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else if (showDialog.value) {
                    val text = T1.b_2.e(context, 0x7f12001d)
                    O1_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c0, 0, 0, 0x1fffe)
                }
                return unit
            }
            else -> {
                val c0 = p1 as y0.o_2
                if ((((p2 as Number).toInt()) and 3) == 2 && c0.x()) c0.L() else {
                    c0.Q(-174442851)
                    var rv = c0.G()
                    // The marker check means DismissAction is created once and stored. Later calls
                    // reuse it with the showDialog captured the first time.
                    if (rv == y0.l_2.a) {
                        rv = DismissAction(showDialog, 4)
                        c0.a0(rv)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val fn = rv as Function0<Unit>
                    c0.p(false)
                    // The dismiss callback comes from the remembered value above, so the dialog
                    // content lambda and the dismiss action are built separately.
                    l0_2.h(fn, null, false, null, null, null, G0.c_2.c(918228454, ContentLambda(context, 7), c0), c0, 0x30000006, 0x1fe)
                }
                return unit
            }
        }
    }
}
