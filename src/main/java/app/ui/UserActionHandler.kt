package app.ui

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.totp.AccountViewModel
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import kotlinx.coroutines.launch

/**
 * The account option of [AuthSheetContent] that removes user: it deletes the account from the
 * database, reloads the list and runs callback (which closes the sheet) without waiting for the
 * removal.
 */
class UserActionHandler(
    val viewModel: AccountViewModel,
    val user: RegisteredUser,
    val context: Context,
    val activity: Activity,
    val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.userDb.removeUser(user)
            viewModel.loadUsers()
        }
        callback()
    }
}
