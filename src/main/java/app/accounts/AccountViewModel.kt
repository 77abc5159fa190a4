package app.accounts

import R0.J_2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.repository.RegisteredUserRepository

import kotlinx.coroutines.launch

import p7.I_2
import p7.T_2

import y0.O_2
import y0.b0_2

class AccountViewModel(
    val userRepository: RegisteredUserRepository,
    val dataStore: J_2?
) : ViewModel() {
    private val _isBusy: T_2 = I_2.c(false)
    val isBusy: T_2 = _isBusy

    val selectedIssuer: b0_2 = y0.d_2.J("", O_2.c0)
    val selectedUsername: b0_2 = y0.d_2.J("", O_2.c0)
    val searchQuery: b0_2 = y0.d_2.J("", O_2.c0)

    val currentUser: T_2 = I_2.c(null)

    private val _isSubmitting: T_2 = I_2.c(false)
    val isSubmitting: T_2 = _isSubmitting

    private val _showProgress: T_2 = I_2.c(false)
    val showProgress: T_2 = _showProgress

    /**
     * Resets the busy and progress flags and empties the three text fields. currentUser and
     * isSubmitting are left untouched.
     */
    fun resetState() {
        _isBusy.h(null, false)
        _showProgress.h(null, false)
        selectedIssuer.setValue("")
        selectedUsername.setValue("")
        searchQuery.setValue("")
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
