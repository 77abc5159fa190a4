/*
 * Runs when a deny or accept button is tapped and picks the flag sent with the response: false for
 * kind 0 and true for any other kind. It then either sends at once or first asks for biometric
 * confirmation, in which case sending happens only through the success callback.
 */
package app.notification

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.push.NotificationViewModel
import app.push.requestBiometric
import com.lanvirio.android.authenticator.data.model.responseClass.NotificationResponse
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class BiometricApprovalAction(
    val response: NotificationResponse,
    val viewModel: NotificationViewModel,
    val activity: Activity,
    val context: Context,
    val biometricEnabled: MutableState<Boolean>,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        val onSuccess: () -> Unit = when (kind) {
            0 -> { { viewModel.sendNotificationResponse(activity, context, response, false) } }
            else -> { { viewModel.sendNotificationResponse(activity, context, response, true) } }
        }

        // Biometrics are required when the response demands them or the toggle is on, and the
        // toggle is read at tap time.
        val useBiometric = response.isBiometric == true || biometricEnabled.value
        if (!useBiometric) {
            onSuccess()
        } else {
            viewModel.viewModelScope.launch {
                requestBiometric(viewModel, activity, onSuccess, context)
            }
        }
    }
}
