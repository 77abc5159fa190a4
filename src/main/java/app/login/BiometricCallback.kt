/*
 * Packs several unrelated no-argument callbacks into one class. The kind value picks the branch,
 * and each branch casts firstArg and secondArg to the types it needs, so a caller must pass the
 * pair that kind expects or a ClassCastException follows. BiometricLaunchCoroutine builds kind 0
 * as the success handler for the login prompt, and any unlisted kind handles a cancelled prompt.
 * Every branch returns Unit except kind 5, which returns a Float.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.biometric.BiometricPromptActivity
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import com.lanvirio.android.authenticator.network.firebase.FirebaseService
import com.lanvirio.android.authenticator.ui.screens.dashboard.DashboardActivity
import com.lanvirio.android.authenticator.ui.screens.mainScreen.MainScreenActivity
import app.model.SheetOption
import app.settings.SettingsViewModel
import app.settings.onBiometricSuccess
import app.totp.AccountViewModel
import app.screen.FetchAuditLogsContinuation
import app.screen.Owner
import app.ui.account.showToast
import app.logging.Logger
import app.viewmodel.ViewModel
import kotlinx.coroutines.launch

class BiometricCallback(
    private val firstArg: Any?,
    private val kind: Int,
    private val secondArg: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                Logger.log("SUCCESSFUL BIOMETRICS")
                // promptUserCount holds the registered user count stored before the prompt. A
                // negative value opens no screen.
                val userCount = (firstArg as LoginViewModel).promptUserCount.value
                val context = secondArg as Activity

                // Example: a stored count of 3 opens the dashboard and 0 opens the main screen;
                // either way the current activity is finished after the new one starts.
                if (userCount > 0) {
                    val intent = Intent(context, DashboardActivity::class.java)
                    context.startActivity(intent)
                    context.finish()
                } else if (firstArg.promptUserCount.value == 0) {
                    val intent = Intent(context, MainScreenActivity::class.java)
                    context.startActivity(intent)
                    context.finish()
                }
            }

            1 -> {
                val viewModel = firstArg as SettingsViewModel
                val activity = secondArg as Activity
                // The call runs in a coroutine on the view model's scope, so invoke() returns
                // before onBiometricSuccess finishes.
                viewModel.viewModelScope.launch {
                    onBiometricSuccess(viewModel, true, activity)
                }
            }

            2 -> {
                val navigate = firstArg as Function0<Unit>
                (secondArg as MutableState<Any?>).value = SheetOption.MAIN_OPTIONS
                navigate.invoke()
            }

            3 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(firstArg as String))
                (secondArg as Context).startActivity(intent)
            }

            4 -> {
                val activity = firstArg as BiometricPromptActivity
                // An intent with no action returns at once and makes no API call.
                val action = (activity.intent.action ?: return Unit)
                // Any action other than accept or deny returns without a call.
                if (action != FirebaseService.ACTION_ACCEPT) {
                    if (action == FirebaseService.ACTION_DENY) {
                        Logger.log("Deny action triggered")
                        activity.performApiCall(activity, false, secondArg as NotificationResponse)
                    }
                    return Unit
                }

                Logger.log("Accept action triggered")
                activity.performApiCall(activity, true, secondArg as NotificationResponse)
            }

            5 -> {
                // Gives the state value as a fraction of the user's period: a value of 15 with a
                // period of 30 gives 0.5. Because the divisor is a Float, a period of 0 yields
                // Infinity or NaN instead of throwing.
                return ((secondArg as MutableState<Any?>).value as Number).toInt() /
                    (firstArg as RegisteredUser).period.toFloat()
            }

            6 -> {
                val viewModel = firstArg as AccountViewModel
                (viewModel.setLoading(true))
                val targetUser = secondArg as RegisteredUser
                viewModel.currentUser.value = targetUser
            }

            7 -> {
                val pendingViewModel = firstArg as Owner
                val listModel = secondArg as ViewModel
                // The fetch runs on the Owner's viewModelScope, and invoke() does not wait for it.
                pendingViewModel.viewModelScope.launch {
                    FetchAuditLogsContinuation(pendingViewModel, listModel).invokeSuspend()
                }
            }

            else -> {
                Logger.log("CANCELLED BIOMETRICS")
                // secondArg may be null here, and then firstArg, which must be a Context, supplies
                // the string. The toast always uses firstArg, and only a non-null activity is
                // finished.
                val context = secondArg as Activity?
                val cancelledMessage = (context ?: firstArg as Context)
                    .getString(R.string.biometrics_cancelled)
                showToast(firstArg as Context, cancelledMessage)
                context?.finish()
            }
        }
        return Unit
    }
}
