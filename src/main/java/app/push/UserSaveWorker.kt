/*
 * Updates the stored account after a prompt has been answered. It reloads the row by username and
 * customer id and sets its username to the notification's user key. The notification's guid is
 * filled in only when the account passed in had none.
 */
package app.push

import app.logging.Logger
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse

// ── UserSaveWorker ────────────────────────────────────────────────────────────
class UserSaveWorker(
    private val viewModel: NotificationViewModel,
    private val user:      RegisteredUser,
    private val response:  NotificationResponse?
) {
    suspend fun run() {
        try {
            val current = viewModel.repository.getUserByUsernameAndCustomerKey(
                user.username ?: "", user.customerId ?: 0L
            )
            // When no stored row matches, return ends the method without an update. Any exception
            // from the repository is logged and swallowed.
            val updated = current
                ?.copy(username = response?.user?.userKey)
                ?.let { if (!user.guid.isNullOrEmpty()) it else it.copy(guid = response?.guid) }
                ?: return
            viewModel.repository.updateUser(updated)
        } catch (e: Exception) {
            Logger.e(e, "Error saving user")
        }
    }
}
