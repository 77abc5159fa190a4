package app.account

import android.app.Activity
import app.json.UserSerializer
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.RegisteredUser

suspend fun existingUserCheckCoroutine(
    accountSwitcher: AccountSwitcher,
    registeredUser: RegisteredUser,
    activity: Activity,
) {
    // toString turns null fields into "null", so the lookup never receives a null argument.
    val exists =
        accountSwitcher.userDb.userExists(
            registeredUser.issuer.toString(),
            registeredUser.username.toString(),
            registeredUser.baseUrl.toString(),
        )
    // A new user is stored and the activity finishes with RESULT_OK. An existing one is saved as
    // JSON under ExistingUser and finishes with 5.
    if (!exists) {
        accountSwitcher.userDb.addUser(registeredUser)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    } else {
        accountSwitcher.dataStore
            .setValue(
                PreferenceKeys.ExistingUser.key,
                UserSerializer().serialize(
                    registeredUser,
                ),
            )

        activity.setResult(5)
        activity.finish()
    }
}
