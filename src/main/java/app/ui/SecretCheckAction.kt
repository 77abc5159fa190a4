/*
 * Builds zero-argument actions that start work in a view model's scope. Kind 0 checks the
 * manual-entry secret by decoding it and then either starts saving the account or flags the secret
 * as invalid. Every other kind launches a submission for the pending page.
 */
package app.ui

import timber.log.Timber

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.manualentry.ManualEntryViewModel
import app.manualentry.SaveAccountTask
import app.screen.Owner
import app.screen.SubmitSuspendContinuation
import app.totp.AccountViewModel
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import kotlinx.coroutines.launch

class SecretCheckAction(
    val owner: ViewModel,
    val context: Context,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val entryViewModel = owner as ManualEntryViewModel
                val currentSecret = entryViewModel.secretInput.value
                var secretValid = false
                try {
                    // A decode that returns zero bytes counts as invalid, just as a decode that
                    // throws does.
                    secretValid = entryViewModel.secretCodec.decode(currentSecret).size != 0
                } catch (e: Exception) {
                    // The exception is logged and not rethrown, so secretValid stays false and the
                    // else branch flags the input.
                    Timber.e("Error while checking secret: $e")
                }
                // Saving starts only for a valid secret. first..fourth must then be an Activity, a
                // () -> Any?, an AccountViewModel and a MutableState, or the casts throw.
                if (secretValid) {
                    val onSaved = ActionLambda(
                        context,
                        first as Activity,
                        second as () -> Any?,
                        third as AccountViewModel,
                        fourth as MutableState<*>
                    )
                    // Kind 0 of ToastMessageHandler shows each message it receives as a short
                    // toast.
                    val toastMessageHandler = ToastMessageHandler(context, 0)
                    entryViewModel.viewModelScope.launch(
                        block = SaveAccountTask(entryViewModel, onSaved, toastMessageHandler, null)
                    )
                } else {
                    // Kind 2 of TextFieldUpdater resets this flag on the next edit of the secret.
                    entryViewModel.secretInvalid.value = true
                }
                return Unit
            }
            else -> {
                // This branch expects first to be a RegisteredUser, second and third Strings, and
                // fourth the pending list's view model.
                val pendingPage = owner as Owner
                // The continuation is built and invoked inside the coroutine, so the casts below
                // run there and not in invoke.
                pendingPage.viewModelScope.launch {
                    SubmitSuspendContinuation(
                        context,
                        pendingPage,
                        first as RegisteredUser,
                        second as String,
                        third as String,
                        fourth as app.viewmodel.ViewModel
                    )()
                }
                // This returns at once, before the launched submission finishes.
                return Unit
            }
        }
    }
}
