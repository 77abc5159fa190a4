package app.settings

import android.app.Activity

import app.common.ToastHelper

import com.lanvirio.android.authenticator.data.model.PreferenceKeys

/**
 * Persists the requested toggle state, then logs and shows a confirmation toast on the given
 * activity.
 */
suspend fun onBiometricSuccess(
    viewModel: SettingsViewModel,
    checkedBiometric: Boolean,
    activity: Activity,
) {
    viewModel.dataStore.setValue(PreferenceKeys.Biometrics.key, checkedBiometric)
    M7.c_2.a.a("SUCCESSFUL BIOMETRICS")
    ToastHelper.showToast(activity, activity.getString(2131886138))

}
