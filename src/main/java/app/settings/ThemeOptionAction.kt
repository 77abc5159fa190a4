package app.settings

import androidx.compose.runtime.MutableState
import app.theme.ThemeViewModel

/**
 * One choice of the theme dialog: kind 0 Light, 1 Dark, 2 System. The choice is stored (the app's
 * theme follows it), shown on the settings page, and the dialog closes.
 */
class ThemeOptionAction(
    private val themeManager: ThemeViewModel,
    private val viewModel: SettingsViewModel,
    private val dialogState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val mode = when (kind) {
            0 -> "LIGHT"
            1 -> "DARK"
            else -> "SYSTEM"
        }
        themeManager.setDarkMode(mode)
        viewModel.setDarkMode(mode)
        dialogState.value = false
    }
}
