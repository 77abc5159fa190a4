package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import app.totp.AccountViewModel
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import kotlinx.coroutines.launch

class ActionCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * kind picks the action. Any kind other than 0 and 1 runs the final branch.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // o is unused. The order is fixed: hide() runs only if first is non-null, then the
                // focus call runs, then third is invoked.
                (first as SoftwareKeyboardController?)?.hide()
                (second as FocusManager).clearFocus()
                (third as () -> Any?).invoke()
                return Unit
            }
            1 -> {
                val it = o as String
                val query = second as MutableState<Any?>
                // The query is stored before matching, so the comparison reads the value just
                // entered.
                query.value = it
                val list = first as List<*>
                // Every item must be a String. On an empty list the result is false.
                val matches = list.any { item ->
                    (item as String).trim() ==
                        (query.value as String).trim()
                }
                (third as MutableState<Any?>).value = matches
                return Unit
            }
            else -> {
                val it = o as String
                val currentUser = (second as State<*>).value as RegisteredUser
                // Only issuer differs from the current user.
                val registeredUser = currentUser.copy(issuer = it)
                val viewModel = first as AccountViewModel
                viewModel.viewModelScope.launch {
                    // The edited account is stored, then the list reloads with it.
                    viewModel.userDb.updateUser(registeredUser)
                    viewModel.loadUsers()
                }
                // The dialog is hidden and the selection cleared in this same call, right after
                // the update task is started.
                viewModel.setLoading(false)
                viewModel.currentUser.value = null
                return Unit
            }
        }
    }
}
