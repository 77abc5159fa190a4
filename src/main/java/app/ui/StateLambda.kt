package app.ui

import androidx.compose.runtime.MutableState

/**
 * Raises a flag, e.g. the one that shows the settings theme dialog ([app.settings.SettingsScreenContent]
 * kind 0 passes kind 3, the only kind in use).
 */
class StateLambda(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
