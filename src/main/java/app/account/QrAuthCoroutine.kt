package app.account

import android.app.Activity
import android.content.Context
import com.lanvirio.android.authenticator.data.model.AuthQR
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun qrAuthCoroutine(
    context: Context,
    authCode: String,
    authSignature: String,
    authQr: AuthQR,
    accountSwitcher: AccountSwitcher,
    registeredUser: RegisteredUser,
    activity: Activity,
) {
    // The network call runs on the IO dispatcher. The result handling after it resumes on the
    // caller's context.
    val result =
        withContext(
            Dispatchers.IO,
        ) {
            acceptAuthCoroutine(
                registeredUser,
                authQr.guid,
                authCode,
                authSignature,
                context,
            )
        }
    if (result != "SUCCESS") {
        activity.setResult(2)
        activity.finish()
    } else {
        // Success finishes with result 1 and failure with 2. The stored user is updated only when
        // the QR carries a non-empty guid.
        // RegisteredUser has no email, so the QR's email is not kept.
        if (authQr.guid.isNullOrEmpty().not()) {
            accountSwitcher.userDb.updateUser(
                registeredUser.copy(
                    guid = authQr.guid,
                ),
            )
        }
        activity.setResult(1)
        activity.finish()
    }
}
