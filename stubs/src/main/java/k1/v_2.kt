// Stand-in for a Compose UI internal: AndroidComposeView (Kotlin-internal in ui-android), with the
// members TaskRunnable uses: q1 hoverExitReceived, k1_3 previousMotionEvent, C(e) sendMotionEvent and
// p(b) measureAndLayout. The stand-in has no layout or input to drive, so C and p do nothing.
package k1

import android.view.MotionEvent

class v_2 {
    @JvmField var q1: Boolean = false
    @JvmField var k1_3: MotionEvent? = null

    fun C(event: MotionEvent) {
    }

    fun p(sendPointerUpdate: Boolean) {
    }
}
