/*
 * Applies checkedBiometric after a successful prompt: it is saved under the biometrics key and
 * mirrored into the view model's flow so observers update, then it is logged and confirmed with a
 * toast.
 */
package app.settings

import com.lanvirio.android.authenticator.R
import timber.log.Timber

import android.app.Activity

import app.ui.account.showToast

import com.lanvirio.android.authenticator.data.model.PreferenceKeys

suspend fun onBiometricSuccess(
    viewModel: SettingsViewModel,
    checkedBiometric: Boolean,
    activity: Activity,
) {
    viewModel.dataStore.setValue(PreferenceKeys.Biometrics.key, checkedBiometric)
    viewModel._biometricEnabled.value = checkedBiometric
    Timber.d("SUCCESSFUL BIOMETRICS")
    showToast(activity, activity.getString(R.string.biometric_setting_saved))

}
