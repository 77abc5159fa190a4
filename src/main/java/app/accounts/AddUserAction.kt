/*
 * Saves the view model's current user through its repository, then reports success and clears the
 * form state and the current user.
 */
package app.accounts

import com.lanvirio.android.authenticator.data.model.RegisteredUser

suspend fun addUserAction(
    viewModel: AccountViewModel,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    // With no current user, nothing is saved and neither callback runs.
    val user = viewModel.currentUser.value ?: return

    try {
        viewModel.userRepository.addUser(user)
        onSuccess()
        viewModel.resetState()
        viewModel.currentUser.value = null
    } catch (e: Exception) {
        onError("Failed to add user: ${e.localizedMessage}")
    }
}
