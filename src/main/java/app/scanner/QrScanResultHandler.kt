/*
 * Routes each scanned string to one of three flows: otpauth registration, iss/data registration,
 * or authentication. A scan is handled only while the view model's busy flag is clear. Each
 * accepted branch sets the flag, parses the text and launches the matching coroutine on
 * Dispatchers.IO. If parsing throws, it shows a toast, sets result code 3 and finishes the
 * activity.
 */
package app.scanner

import app.account.existingUserCheckCoroutine
import app.account.qrAuthCoroutine
import app.account.qrRegistrationResultCoroutine
import app.logging.Logger
import app.ui.account.decryptAes
import app.ui.account.showToast
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.ui.screens.qrScannerScreen.QRScannerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Pattern

internal class QrScanResultHandler(
    private val activity: QRScannerActivity,
    private val allowRegistration: Boolean,
) : Function2<String, String, Unit> {

    override fun invoke(scanResult: String, deviceId: String) {
        when {
            // Chosen only when registration is allowed and no scan is in progress.
            scanResult.startsWith("otpauth://") && allowRegistration && !this.activity.viewModel.busyFlow.value -> {
                val activity = this.activity
                // Setting busy before parsing makes any later scan fall into the empty busy
                // branch.
                activity.viewModel.busy.value = true
                val accountSwitcher = activity.accountSwitcher
                try {
                    val qrRegistration = accountSwitcher.qrParser.parseOtpUri(result = scanResult)
                    Logger.error(message = qrRegistration.toString())
                    // Launched in a fresh IO scope, so invoke returns at once and does not wait
                    // for the check.
                    CoroutineScope(Dispatchers.IO).launch { existingUserCheckCoroutine(accountSwitcher, qrRegistration.toRegisteredUser(), activity) }
                } catch (e : Exception) {
                    Logger.debug(e)
                    showToast(activity, activity.getString(R.string.qr_not_supported))
                    activity.setResult(3)
                    activity.finish()
                }
            }
            // find() matches anywhere in the text. For example, "x?iss=Acme&data=QUJD" matches,
            // while "iss=Acme&data=" does not, because data needs at least one character from the
            // set.
            Pattern.compile("iss=([^&]+)&data=([A-Za-z0-9+/=]+)").matcher(scanResult).find() && allowRegistration && !this.activity.viewModel.busyFlow.value -> {
                val activity = this.activity
                activity.viewModel.busy.value = true
                val accountSwitcher = activity.accountSwitcher
                try {
                    val qRRegistration = accountSwitcher.qrParser.parseRegistrationQr(scanResult, deviceId)
                    qRRegistration.toRegisteredUser()
                    Logger.error(qRRegistration.toString())
                    CoroutineScope(Dispatchers.IO).launch { qrRegistrationResultCoroutine(activity, accountSwitcher, qRRegistration, deviceId, activity) }
                } catch (e : Exception) {
                    Logger.debug(e)
                    showToast(activity, activity.getString(R.string.qr_not_supported))
                    activity.setResult(3)
                    activity.finish()
                }
            }
            // A scan arriving while another is being processed is ignored.
            this.activity.viewModel.busyFlow.value -> {}
            else -> {
                val activity = this.activity
                activity.viewModel.busy.value = true
                val accountSwitcher = activity.accountSwitcher
                val registeredUser = activity.registeredUser
                Logger.info(message = "User: $registeredUser")
                try {
                    val qRAuth = accountSwitcher.session.parseAuthQr(scanResult)
                    // The decrypted text must have the form code:signature. For example,
                    // "482913:abc" gives code "482913" and signature "abc".
                    val decrypt = decryptAes(qRAuth.secret.toString(), registeredUser.secretKey.toString())
                    require(!decrypt.isNullOrEmpty()) { "Null or Empty decrypted Key." }
                    // Without a colon, indexOf returns -1 and substring(0, -1) throws, which lands
                    // in the catch below.
                    val authCode = decrypt.substring(0, decrypt.indexOf(":"))
                    val authSignature = decrypt.substring(decrypt.indexOf(":") + 1)
                    CoroutineScope(Dispatchers.IO).launch {
                        qrAuthCoroutine(
                            activity, authCode, authSignature, qRAuth, accountSwitcher, registeredUser, activity
                        )
                    }
                } catch (e : Exception) {
                    Logger.debug(subject = e)
                    showToast(activity, activity.getString(R.string.qr_not_supported))
                    activity.setResult(3)
                    activity.finish()
                }
            }
        }
    }
}
