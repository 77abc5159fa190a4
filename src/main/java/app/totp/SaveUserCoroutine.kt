package app.totp

import androidx.lifecycle.viewModelScope
import app.ui.NavigationAction
import app.ui.ToastMessageHandler
import kotlinx.coroutines.launch

class SaveUserCoroutine(
    private val viewModel: AccountViewModel,
    private val onError: ToastMessageHandler,
    private val onSuccess: NavigationAction
) {

    /**
     * Blank fields are rejected before any state changes, so a failed check leaves the selected
     * user as it was.
     */
    suspend operator fun invoke() {
        try {
            // Check if issuer or username is blank
            if (viewModel.issuer.value.isBlank() || viewModel.username.value.isBlank()) {
                onError("Please fill all fields.")
                return
            }

            // Get the current user
            val editedUser = viewModel.currentUserFlow.value?.copy(
                issuer = viewModel.issuer.value.trim(), // Trim the issuer
                username = viewModel.username.value.trim() // Trim the username
            )

            // With no selected user, nothing is saved and no error is shown.
            if (editedUser != null) {
                viewModel.currentUser.value = editedUser // Update the current user
                // The save runs in viewModelScope, so invoke returns before the write finishes.
                // Failures inside it reach the inner catch, not the outer one.
                viewModel.viewModelScope.launch {
                    try {
                        // Nothing to save without a current user
                        val user = viewModel.currentUser.value ?: return@launch

                        // Update the user in the database
                        viewModel.userDb.updateUser(user)

                        // loadUsers starts its own coroutine, so the list may still be reloading
                        // when the fields are cleared and onSuccess runs.
                        viewModel.loadUsers() // Reload the user list

                        // Reset editing state
                        viewModel.currentUser.value = null
                        viewModel.savingState.value = false

                        // Clear input fields
                        viewModel.setIssuer("")
                        viewModel.username.value = ""
                        // Call the navigation action on success
                        onSuccess()
                    } catch (e: Exception) {
                        onError("Failed to update user: ${e.localizedMessage}")
                    }
                }
            }
        } catch (e: Exception) {
            onError("Error: ${e.localizedMessage}")
        }
    }
}
