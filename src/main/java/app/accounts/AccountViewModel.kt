package app.accounts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.model.SheetOption
import app.repository.DataCache
import app.repository.RegisteredUserRepository
import com.lanvirio.android.authenticator.data.model.IssuerUsernamePair
import com.lanvirio.android.authenticator.data.model.RegisteredUser

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AccountViewModel(
    val userRepository: RegisteredUserRepository,
    val dataStore: DataCache?
) : ViewModel() {
    private val _isAddSheetOpen = MutableStateFlow(false)
    val isAddSheetOpen: MutableStateFlow<Boolean> = _isAddSheetOpen

    val selectedIssuer: MutableState<String> = mutableStateOf("")
    val selectedUsername: MutableState<String> = mutableStateOf("")
    val searchQuery: MutableState<String> = mutableStateOf("")

    val currentUser: MutableStateFlow<RegisteredUser?> = MutableStateFlow(null)

    /** Whether the sheet of the current user's account is open. */
    val isSheetOpen = MutableStateFlow(false)

    /** The stored issuer/username pairs that match searchQuery (all while it is blank). */
    val searchResults = MutableStateFlow<List<IssuerUsernamePair>>(emptyList())

    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = _isSubmitting

    private val _showProgress = MutableStateFlow(false)
    val showProgress: StateFlow<Boolean> = _showProgress

    /** The option page the account sheet shows. */
    private val _uiState = MutableStateFlow(SheetOption.MAIN_OPTIONS)
    val uiState: StateFlow<SheetOption> = _uiState

    /** The account sheet moved to another option page for user: that user is the one acted on. */
    fun onSheetOptionChanged(user: RegisteredUser, option: SheetOption) {
        currentUser.value = user
        _uiState.value = option
    }

    /**
     * Resets the busy and progress flags and empties the three text fields. currentUser and
     * isSubmitting are left untouched.
     */
    fun resetState() {
        _isAddSheetOpen.value = false
        _showProgress.value = false
        selectedIssuer.value = ""
        selectedUsername.value = ""
        searchQuery.value = ""
    }

    /**
     * Loading starts at construction in viewModelScope, so it is cancelled when the ViewModel is
     * cleared.
     */
    init {
        viewModelScope.launch {
            loadIssuersAction(this@AccountViewModel)
        }
    }
}
