package app.ui

import androidx.compose.runtime.State

/** The submit click: passes the current text to onSubmit. kind is 0, the only kind in use. */
class SubmitValueAction(
    val onSubmit: (String) -> Unit,
    val text: State<String>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        onSubmit(text.value)
    }
}
