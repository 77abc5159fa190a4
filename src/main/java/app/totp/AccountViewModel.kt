package app.totp

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DataCache
import app.repository.RegisteredUserRepository
import com.lanvirio.android.authenticator.data.model.IssuerUsernamePair
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AccountViewModel(
    val userDb: RegisteredUserRepository,
    val dataStore: DataCache
) : ViewModel() {

    // MutableStateFlow for loading state
    private val _loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _loadingState

    // MutableStateFlow for saving state
    val savingState = MutableStateFlow(false)
    /**
     * savingState stays public because SaveUserCoroutine resets it. isSaving is the read-only
     * view.
     */
    val isSaving: StateFlow<Boolean> = savingState

    // StateFlow for all registered users (decrypted)
    private val _users = MutableStateFlow<List<RegisteredUser>>(emptyList())
    val usersFlow: StateFlow<List<RegisteredUser>> = _users

    // StateFlow for the currently selected user
    val currentUser = MutableStateFlow<RegisteredUser?>(null)
    /**
     * currentUser stays public because SaveUserCoroutine writes the edited copy and later clears
     * it.
     */
    val currentUserFlow: StateFlow<RegisteredUser?> = currentUser

    // StateFlow for time offset in milliseconds
    private val _timeOffset = MutableStateFlow(0L)

    // StateFlow for the list of (issuer, username) pairs
    private val _pairsFlow = MutableStateFlow<List<IssuerUsernamePair>>(emptyList())

    // MutableStateFlow for storing the user being edited
    private val _editingUser = MutableStateFlow(
        RegisteredUser(
            digits = 6,
            period = 30
        )
    )
    /**
     * New entries start with 6 digits and a 30-second period.
     */
    val editingUserFlow: StateFlow<RegisteredUser> = _editingUser

    // MutableStateFlow for (is-user_exists-in-db)
    private val _isAlreadyRegistered = MutableStateFlow(false)
    val isAlreadyRegistered: StateFlow<Boolean> = _isAlreadyRegistered

    // MutableState for storing the user's issuer-name (String)
    val issuer = mutableStateOf("")

    // MutableState for storing the user's username (String)
    val username = mutableStateOf("")

    /**
     * Keyed by user id as a string. Each loadUsers replaces the entry of every loaded user.
     */
    val totpEntries = mutableMapOf<String, OtpCardViewModel>()

    // Function to set the loading state
    fun setLoading(loading: Boolean) {
        _loadingState.value = loading

        // If not loading, reset the registration status
        if (!loading) {
            // Turning loading off also clears the duplicate flag, so a stale warning doesn't
            // remain.
            _isAlreadyRegistered.value = false
        }
    }

    // Function to check if an account already exists
    fun checkAccountExists() {
        // Trimmed the same way the save trims, so surrounding spaces don't hide a duplicate.
        val currentIssuer = issuer.value.trim()
        val currentUsername = username.value.trim()

        // Check if the issuer-username combination exists in pairsFlow
        val exists = _pairsFlow.value.any {
            it.issuer == currentIssuer && it.username == currentUsername
        }

        // Update the registration status
        _isAlreadyRegistered.value = exists
    }

    init {
        loadUsers()

        // Launch the initial check
        viewModelScope.launch {
            initialCheck(this@AccountViewModel)
        }
    }


    /**
     * Load all users from the database and collect issuer-username pairs.
     */
    fun loadUsers() {
        // Runs asynchronously. Pairs are set last, so checkAccountExists can see the old list
        // until it finishes.
        viewModelScope.launch {
            // The server's clock offset that the last time sync stored; unset or unreadable is 0.
            _timeOffset.value = dataStore.getValue(PreferenceKeys.ServerTimeDiff.key, "0").toLongOrNull() ?: 0L
            _users.value = userDb.getAllUsersDecrypted()

            for (user in _users.value) {
                // Null fields are passed as empty strings. The time offset is copied as it is now,
                // so later changes don't reach these entries.
                totpEntries[user.id.toString()] = OtpCardViewModel(
                    user.sharedSecret ?: "",
                    user.baseUrl ?: "",
                    user.period,
                    user.algorithm ?: "",
                    user.digits,
                    _timeOffset.value,
                )
            }

            // Set the pairsFlow state based on the fetched data
            _pairsFlow.value = userDb.userDao.getIssuerUsernamePairs()
        }
    }


    // Function to set issuer value
    fun setIssuer(value: String) {
        issuer.value = value
    }
}
