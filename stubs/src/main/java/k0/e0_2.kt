// Stand-in for a Compose foundation internal: TextDragObserver (internal to foundation), with the
// members app.ui2.GestureUtils.collectFling calls: c = onStart, a = onStop, onCancel.
package k0

import androidx.compose.ui.geometry.Offset

interface e0_2 {
    fun c(startPoint: Offset)

    fun a()

    fun onCancel()
}
