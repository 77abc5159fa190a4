/*
 * Runs qrRegistrationCoroutine on Dispatchers.IO and turns its string result into the activity's
 * result code. When it returns to the caller's dispatcher, it finishes the activity.
 */
package app.account

import android.app.Activity
import android.content.Context
import com.lanvirio.android.authenticator.data.model.QRRegistration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun qrRegistrationResultCoroutine(
    context: Context,
    accountSwitcher: AccountSwitcher,
    registration: QRRegistration,
    deviceId: String,
    activity: Activity,
) {
    val result =
        withContext(
            Dispatchers.IO,
        ) {
            // The activity is passed through so that switchAccount can use it during a successful
            // registration.
            qrRegistrationCoroutine(context, registration, deviceId, accountSwitcher, activity)
        }
    // Only "SUCCESS" maps to RESULT_OK; any other result finishes with 2.
    if (result == "SUCCESS") {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    } else {
        activity.setResult(2)
        activity.finish()
    }
}
