/*
 * Copies the stored device id into the view model's flow, using an empty default.
 */
package app.scanner

import app.repository.DataCache
import com.lanvirio.android.authenticator.data.model.PreferenceKeys

internal suspend fun loadDeviceId(viewModel: QrScannerViewModel, dataRepository: DataCache) {
    viewModel.deviceId.value = dataRepository.getValue(PreferenceKeys.DeviceId.key, "")
}
