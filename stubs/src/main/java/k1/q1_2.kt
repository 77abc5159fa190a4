// Stand-in for an R8-merged Compose foundation lambda class: the on-drag callback
// app.ui2.GestureUtils.applyFling builds as q1_2(observer, kind, adjustment). The stand-in does not
// forward the drag.
package k1

import androidx.compose.ui.input.pointer.PointerInputChange

class q1_2(val target: Any?, val kind: Int, val adjustment: Any?) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
    }
}
