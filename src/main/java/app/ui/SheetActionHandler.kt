package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.model.SheetOption
import app.totp.AccountViewModel
import app.totp.SaveUserCoroutine
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.ui.screens.qrScannerScreen.QRScannerActivity
import kotlinx.coroutines.launch

/**
 * The two click actions of [AuthSheetContent], chosen by kind.
 * - kind 0 `(launcher, activity, callback, user)`: the account's base-URL option. It opens the
 *   QR scanner in register mode through launcher, then runs callback.
 * - kind 1 `(viewModel, context, callback, modeState)`: the form's submit button. It saves the
 *   edited issuer and username; on success the sheet goes back to its options and callback runs.
 */
@Suppress("UNCHECKED_CAST")
class SheetActionHandler(
    val first: Any?,
    val second: Any?,
    val callback: () -> Unit,
    val fourth: Any?,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val launcher = first as ManagedActivityResultLauncher<Intent, ActivityResult>
                val activity = second as Activity
                // fourth is the RegisteredUser the option belongs to; the scanner opens a login
                // code with its secret.
                val intent = Intent(activity, QRScannerActivity::class.java).apply {
                    putExtra("isRegister", true)
                    putExtra("registeredUser", fourth as RegisteredUser)
                }
                launcher.launch(intent)
                callback()
            }
            else -> {
                val viewModel = first as AccountViewModel
                val context = second as Context
                val modeState = fourth as MutableState<SheetOption>
                viewModel.viewModelScope.launch {
                    SaveUserCoroutine(
                        viewModel,
                        ToastMessageHandler(context, 0),
                        NavigationAction(context, callback, modeState)
                    )()
                }
            }
        }
    }
}
