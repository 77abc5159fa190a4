/*
 * Writes the given device ID to the data cache under the DeviceId preference key.
 */
package app.login

import com.lanvirio.android.authenticator.data.model.PreferenceKeys

class DeviceIdSaveCoroutine(
    private val viewModel: LoginViewModel,
    private val deviceId: String,
) {
    suspend operator fun invoke() {
        viewModel.dataCache.setValue(PreferenceKeys.DeviceId.key, deviceId)
    }
}
