package app.ui

import androidx.compose.runtime.MutableState
import app.model.SheetOption

/**
 * Switches the sheet of [AuthSheetContent]: kind 0 goes back to its options (ordinal 0), any other
 * kind opens its input form (ordinal 2).
 */
class ModeStateSetter(val modeState: MutableState<SheetOption>, val kind: Int) : () -> Unit {
    override fun invoke() {
        modeState.value = SheetOption.entries[if (kind == 0) 0 else 2]
    }
}
