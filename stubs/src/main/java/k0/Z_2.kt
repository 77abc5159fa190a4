// Stand-in for an R8-merged Compose foundation lambda class: the on-drag callback
// app.ui2.GestureUtils.collectFling builds as Z_2(observer, kind). The stand-in does not forward the
// drag.
package k0

import androidx.compose.ui.input.pointer.PointerInputChange

class Z_2(val target: Any?, val kind: Int) : (PointerInputChange) -> Unit {
    override fun invoke(change: PointerInputChange) {
    }
}
