package app.manualentry

import com.lanvirio.android.authenticator.data.model.RegisteredUser
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the account entered by hand as a TOTP account of its own (no server: SHA1, 6 digits,
 * 30 seconds), empties the form and runs onSaved; a failure goes to onError as a message.
 */
class SaveAccountTask(
    val viewModel: ManualEntryViewModel,
    val onSaved: () -> Any?,
    val onError: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val user = RegisteredUser(
                digits = 6,
                algorithm = "SHA1",
                period = 30,
                username = viewModel.nameInput.value.trim(),
                issuer = viewModel.issuerInput.value.trim(),
                sharedSecret = viewModel.secretInput.value.trim().replace(" ", ""),
            )
            viewModel.userRepository.addUser(user)
            viewModel.nameInput.value = ""
            viewModel.issuerInput.value = ""
            viewModel.secretInput.value = ""
            onSaved()
        } catch (e: Exception) {
            onError("Failed to add account: ${e.localizedMessage}")
        }
    }
}
