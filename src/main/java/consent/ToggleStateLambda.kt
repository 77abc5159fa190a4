package consent

import androidx.compose.runtime.MutableState

/** The consent checkbox's change handler: stores the new checked value. kind 0 is the only kind in use. */
class ToggleStateLambda(val state: MutableState<Boolean>, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = checked
    }
}
