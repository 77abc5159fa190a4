package app.ui

import timber.log.Timber

import android.app.Activity
import android.content.Context
import androidx.lifecycle.T_2
import androidx.lifecycle.Y_2
import app.account.AccountDetailsTask
import app.account.AccountViewModel
import app.callbacks.AccountCallback
import app.manualentry.ManualEntryViewModel
import app.manualentry.SaveAccountTask
import app.users.UserEventHandler
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import y0.U_2

class SecretCheckAction(
    val owner: Y_2,
    val context: Context,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : c7.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val entryViewModel = owner as ManualEntryViewModel
                val currentSecret = entryViewModel.secretInput.getValue() as String
                // Stays false when decoding throws or yields zero size. The exception is logged
                // and not rethrown, so a bad secret shows up only through secretInvalid.
                var secretValid = false
                try {
                    secretValid = entryViewModel.secretCodec.g(currentSecret).size != 0
                } catch (e: Exception) {
                    Timber.e("Error while checking secret: $e")
                }
                // Saving starts only for a valid secret. first..fourth must then be an Activity, a
                // c7.a_2, a UserEventHandler and a U_2, or the casts throw.
                if (secretValid) {
                    val activityScreen = ActivityScreen(
                        context,
                        first as Activity,
                        second as c7.a_2,
                        third as UserEventHandler,
                        fourth as U_2
                    )
                    val toastMessageHandler = ToastMessageHandler(context, 0)
                    m7.x_2.s(
                        T_2.i(entryViewModel),
                        null,
                        SaveAccountTask(entryViewModel, activityScreen, toastMessageHandler, null),
                        3
                    )
                } else {
                    val newValue = true
                    entryViewModel.secretInvalid.h(null, newValue)
                }
                return O6.p_2.a
            }
            else -> {
                // This branch expects first to be a RegisteredUser, second and third Strings, and
                // fourth an AccountCallback.
                val accountViewModel = owner as AccountViewModel
                m7.x_2.s(
                    T_2.i(accountViewModel),
                    null,
                    AccountDetailsTask(
                        context,
                        accountViewModel,
                        first as RegisteredUser,
                        second as String,
                        third as String,
                        fourth as AccountCallback,
                        null
                    ),
                    3
                )
                return O6.p_2.a
            }
        }
    }
}
