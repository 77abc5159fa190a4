/*
 * Holds the scanner screen's device id and busy flag as state flows. The device id starts empty
 * and is filled once, asynchronously, from the data cache when the view model is created.
 */
package app.scanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DataCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class QrScannerViewModel(dataStore: DataCache) : ViewModel() {
    val deviceId = MutableStateFlow(value = "")
    /**
     * Refers to the same flow object as deviceId, not a copy, so writes to either are seen by
     * both.
     */
    val deviceIdFlow: MutableStateFlow<String> = deviceId
    val busy = MutableStateFlow(value = false)
    val busyFlow: MutableStateFlow<Boolean> = busy

    init {
        viewModelScope.launch {
            loadDeviceId(this@QrScannerViewModel, dataStore)
        }
    }
}
