package app.callbacks

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.login.BiometricCallback
import app.settings.SettingsViewModel
import app.settings.onBiometricFailure
import app.settings.onBiometricSuccess
import kotlinx.coroutines.launch

/**
 * The settings' biometric switch (kind 6, the only kind in use). Turning it on asks for the
 * biometric first: success stores it ([BiometricCallback] kind 1), an error or a cancel leaves it
 * off. Turning it off stores that at once.
 */
class ContextCallback(
    private val context: Context,
    private val kind: Int,
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val activity = context as Activity
        if (!checked) {
            viewModel.viewModelScope.launch { onBiometricSuccess(viewModel, false, activity) }
            return
        }
        val failed = { viewModel.viewModelScope.launch { onBiometricFailure(viewModel, activity) } }
        viewModel.biometric.authenticate(activity, BiometricCallback(viewModel, 1, activity), { failed() }, failed)
    }
}
