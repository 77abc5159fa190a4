package app.account

import android.app.Activity
import app.json.UserSerializer
import app.qr.QrCodeParser
import app.repository.DataCache
import app.repository.RegisteredUserRepository
import app.session.SessionManager
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.RegisteredUser

class AccountSwitcher(
    val session: SessionManager,
    val qrParser: QrCodeParser,
    val userDb: RegisteredUserRepository,
    val dataStore: DataCache
) {
    /**
     * The same-user check must stay first; otherwise re-adding the signed-in account would close
     * the activity with result 5 instead of updating it.
     */
    suspend fun switchAccount(
        currentUser: RegisteredUser?,
        newUser: RegisteredUser,
        activity: Activity
    ) {
        // Check if same user
        if (currentUser?.username == newUser.username && currentUser?.baseUrl == newUser.baseUrl) {
            // Same user, keep its stored id and issuer
            val updated = newUser.copy(
                id = currentUser?.id,
                issuer = currentUser?.issuer
            )
            // Keeps the stored id and issuer; every other field comes from newUser.
            userDb.updateUser(updated)
            return
        }

        // Another user is present: store the new one and close with result 5
        if (currentUser != null) {
            val json = UserSerializer().serialize(newUser)
            dataStore.setValue(PreferenceKeys.ExistingUser.key, json)
            activity.setResult(5)
            activity.finish()
            return
        }

        // Check if user exists
        val exists = userDb.userDao.getIssuerUsernamePairs()
            .any { it.issuer == newUser.issuer && it.username == newUser.username }

        // Matches on issuer and username only; baseUrl is not compared here.
        if (exists) {
            // Already registered: store it and close with result 5
            val json = UserSerializer().serialize(newUser)
            dataStore.setValue(PreferenceKeys.ExistingUser.key, json)
            activity.setResult(5)
            activity.finish()
            return
        }

        // Add new user
        userDb.addUser(newUser)
    }
}
