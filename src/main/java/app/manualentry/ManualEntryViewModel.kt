package app.manualentry

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.codec.Base32
import app.repository.RegisteredUserRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The form that adds an account by hand: its name (the username), issuer and Base32 secret, and
 * whether the secret was refused.
 */
class ManualEntryViewModel(val userRepository: RegisteredUserRepository) : ViewModel() {
    val nameInput: MutableState<String> = mutableStateOf("")
    val issuerInput: MutableState<String> = mutableStateOf("")
    val secretInput: MutableState<String> = mutableStateOf("")

    /** Set when the secret entered is not Base32; cleared by the next change to it. */
    val secretInvalid = MutableStateFlow(false)

    /** What the secret is checked with before it is saved. */
    val secretCodec = Base32
}
