package app.screen

import android.content.Context
import app.actions.CancelAction
import app.activity.TokenHolder
import app.ui.SecretCheckAction
import app.ui.ToastMessageHandler
import app.viewmodel.ViewModel
import com.lanvirio.android.authenticator.data.model.PreferenceKeys

class TotpSuspendContinuation(
    private val owner: Owner,
    private val secret: String,
    private val serverTimeDiff: Long,
    private val biometricsEnabled: Boolean,
    private val callback: TokenHolder,
    private val context: Context,
    private val accountId: String,
    private val viewModel: ViewModel
) {

    suspend operator fun invoke() {
        // Defaults to "0" when unset; a stored non-numeric value makes toLong() throw.
        val time = owner.cache.getValue(PreferenceKeys.ServerTimeDiff.key, "0").toLong()
        // If fetch returns null, nothing is shown or submitted.
        val user = owner.service.fetch(secret, serverTimeDiff)
            ?: return

        val secret = user.sharedSecret.toString()
        val serverTime = owner.factory.hotp(user.digits, time, secret)

        // Either the stored preference or the constructor flag turns the biometric dialog on.
        val biometricsEnabled = owner.cache.getValue(PreferenceKeys.Biometrics.key, "false").toBoolean() || this.biometricsEnabled

        if (biometricsEnabled) {
            // Ask for biometric confirmation before submitting the code.
            owner.dialog.show(
                callback,
                SecretCheckAction(owner, context, user, accountId, serverTime, viewModel, 1),
                ToastMessageHandler(context, 2),
                CancelAction(9)
            )
        } else {
            // Same cast as the dialog path needs: context must implement TokenHolder.
            Owner.submit(owner, user, accountId, serverTime, context as TokenHolder, viewModel)
        }
    }
}
