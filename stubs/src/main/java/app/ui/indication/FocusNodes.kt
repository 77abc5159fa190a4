// Stand-ins for Compose foundation internals that IndicationClickableNode delegates to:
// FocusableInNonTouchMode (I_2) and FocusableNode (M_2, with the members it calls: H = onFocusEvent,
// n = applySemantics, I0 = update of the interaction source). They keep the focus state and source
// only.
package app.ui.indication

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused

class I_2 : Modifier.Node()

class M_2(var interactionSource: MutableInteractionSource?) : Modifier.Node() {
    var isFocused: Boolean = false

    fun H(focusState: FocusState) {
        isFocused = focusState.isFocused
    }

    fun n(semantics: SemanticsPropertyReceiver) {
        semantics.focused = isFocused
    }

    fun I0(source: MutableInteractionSource?) {
        interactionSource = source
    }
}
