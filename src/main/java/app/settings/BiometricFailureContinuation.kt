/*
 * Turns biometrics off after a failed prompt: saves false, pushes it into the view model's flow,
 * then shows a toast.
 */
package app.settings

import android.app.Activity

import app.ui.account.showToast

import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.PreferenceKeys

suspend fun onBiometricFailure(viewModel: SettingsViewModel, activity: Activity) {
    viewModel.dataStore.setValue(PreferenceKeys.Biometrics.key, false)
    viewModel._biometricEnabled.value = false
    showToast(activity, activity.getString(R.string.biometric_disabled))

}
