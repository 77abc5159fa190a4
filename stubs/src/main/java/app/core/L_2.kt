// Stand-in for a Compose foundation internal: the members of TextFieldSelectionManager (internal
// to foundation) that app.ui2.GestureUtils.applyFling uses.
package app.core

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue

class L_2 {
    /** Whether the text field is enabled (h()). */
    var enabled: Boolean = true

    /** The text field's value (j()). */
    var value: TextFieldValue = TextFieldValue()

    /** The text field's state; its d() is the current layout result, null before layout. */
    var d: State? = null

    /** The text field's focus requester. */
    var i: FocusRequester? = null

    /** Where the current drag began. */
    var l: Offset = Offset.Zero

    /** The previous raw drag offset, -1 for none. */
    var q: Int = -1

    /** Whether selection mode is on (set by f()). */
    var selectionMode: Boolean = false

    fun h(): Boolean = enabled

    fun j(): TextFieldValue = value

    fun f(enter: Boolean) {
        selectionMode = enter
    }

    class State(private val layoutResult: Any?) {
        fun d(): Any? = layoutResult
    }
}
