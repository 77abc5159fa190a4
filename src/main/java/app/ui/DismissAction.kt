package app.ui

import androidx.compose.runtime.MutableState

/**
 * Closes a dialog by clearing the flag that shows it. Kind 4 is the only kind in use
 * ([ConditionalDialog]'s confirm button).
 */
class DismissAction(private val showDialog: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
