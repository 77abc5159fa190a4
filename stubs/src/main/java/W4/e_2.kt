// Stand-in for a Compose foundation internal (R8-merged): the text field's mouse selection observer
// that app.ui2.GestureUtils.applyFling drives. Y_3 holds the selection manager; u() updates the
// selection, which the stand-in does not do.
// TaskRunnable (app.dispatch) uses the same merged name as the holder of a
// SoftwareKeyboardControllerCompat in Y_3.
package W4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue

class e_2(@JvmField var Y_3: Any?) {
    fun u(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: Any) {
    }
}
