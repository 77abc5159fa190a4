package app.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DataCache
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The theme the user chose: "LIGHT", "DARK" or "SYSTEM", as stored under [PreferenceKeys.DarkMode]. */
class ThemeViewModel(private val dataStore: DataCache) : ViewModel() {
    private val _mode = MutableStateFlow("SYSTEM")
    val mode: StateFlow<String> = _mode

    init {
        viewModelScope.launch { _mode.value = dataStore.getValue(PreferenceKeys.DarkMode.key, "SYSTEM") }
    }

    /** Stores the chosen theme; the app is drawn in it from now on and at every start. */
    fun setDarkMode(mode: String) {
        _mode.value = mode
        viewModelScope.launch { dataStore.setValue(PreferenceKeys.DarkMode.key, mode) }
    }
}
