/*
 * Holds the biometric and theme settings as state flows whose starting values are read from the
 * data store in a coroutine when the view model is created.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.repository.DataCache
import auth.biometric.BiometricPromptCompat

import com.lanvirio.android.authenticator.data.model.PreferenceKeys

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(val dataStore: DataCache, val biometric: BiometricPromptCompat) :
    ViewModel() {
    /**
     * Written directly by onBiometricSuccess and onBiometricFailure. Reads false until init loads
     * the stored value.
     */
    val _biometricEnabled = MutableStateFlow(false)
    val biometricEnabled: StateFlow<Boolean> = _biometricEnabled.asStateFlow()

    private val _darkModeEnabled = MutableStateFlow("")
    val darkModeEnabled: StateFlow<String> = _darkModeEnabled.asStateFlow()

    init {
        viewModelScope.launch {

            // toBoolean gives true only for "true" in any case, so the "false" default leaves
            // biometrics disabled.
            _biometricEnabled.value = dataStore.getValue(PreferenceKeys.Biometrics.key, "false").toBoolean()

            _darkModeEnabled.value = dataStore.getValue(PreferenceKeys.DarkMode.key, "SYSTEM")

        }
    }

    /**
     * Updates only the flow. Nothing here writes the value to the store.
     */
    fun setDarkMode(type: String) {
        _darkModeEnabled.value = type
    }
}
