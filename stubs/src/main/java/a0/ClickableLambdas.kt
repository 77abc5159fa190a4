// Stand-ins for R8-merged Compose foundation classes that app.ui.indication.IndicationClickableNode
// (a copy of foundation's clickable node) builds: its traverse key (g0_2) and the coroutine
// lambdas it launches, each written from what the node hands it: hover enter (g_2) and exit (h_2),
// a key press (e_2) and its release (f_2), and the pointer input handler (i_2), which reports taps.
package a0

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.indication.IndicationClickableNode
import kotlinx.coroutines.CoroutineScope

class g0_2(val kind: Int)

class g_2(val node: IndicationClickableNode, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (node.hoverInteraction == null) {
            val interaction = HoverInteraction.Enter()
            node.interactionSource?.emit(interaction)
            node.hoverInteraction = interaction
        }
    }
}

class h_2(val node: IndicationClickableNode, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.hoverInteraction?.let { node.interactionSource?.emit(HoverInteraction.Exit(it)) }
        node.hoverInteraction = null
    }
}

class e_2(val node: IndicationClickableNode, val press: PressInteraction.Press, val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.interactionSource?.emit(press)
    }
}

class f_2(val node: IndicationClickableNode, val press: PressInteraction.Press, val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.interactionSource?.emit(PressInteraction.Release(press))
    }
}

class i_2(val node: IndicationClickableNode, val completion: Any?) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { if (node.enabled) node.onClick() })
    }
}
