package app.screen

import android.content.Context
import app.actions.CancelAction
import androidx.fragment.app.FragmentActivity
import app.ui.SecretCheckAction
import app.ui.ToastMessageHandler
import app.viewmodel.ViewModel
import com.lanvirio.android.authenticator.data.model.PreferenceKeys

class TotpSuspendContinuation(
    private val owner: Owner,
    private val username: String,
    private val customerId: Long,
    private val biometricRequested: Boolean,
    private val activity: FragmentActivity,
    private val context: Context,
    private val accountId: String,
    private val viewModel: ViewModel
) {

    suspend operator fun invoke() {
        // Defaults to "0" when unset; a stored non-numeric value (an empty time reply stores
        // "null") counts as no offset.
        val serverTimeDiff = owner.cache.getValue(PreferenceKeys.ServerTimeDiff.key, "0").toLongOrNull() ?: 0L
        // If fetch returns null, nothing is shown or submitted.
        val user = owner.service.getUserByUsernameAndCustomerKey(username, customerId)
            ?: return

        val sharedSecret = user.sharedSecret.toString()
        val code = owner.factory.serverAccountCode(user.digits, serverTimeDiff, sharedSecret)

        // Either the stored preference or the constructor flag turns the biometric dialog on.
        val biometricsEnabled = owner.cache.getValue(PreferenceKeys.Biometrics.key, "false").toBoolean() || biometricRequested

        if (biometricsEnabled) {
            // Ask for biometric confirmation before submitting the code.
            owner.dialog.authenticate(
                activity,
                SecretCheckAction(owner, context, user, accountId, code, viewModel, 1),
                { message: String -> ToastMessageHandler(context, 2)(message); Unit },
                CancelAction(9)
            )
        } else {
            // Same cast as the dialog path needs: context must be a FragmentActivity.
            Owner.submit(owner, user, accountId, code, context as FragmentActivity, viewModel)
        }
    }
}
