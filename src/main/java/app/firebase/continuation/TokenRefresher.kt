package app.firebase.continuation

import timber.log.Timber

import app.repository.DataCache
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.requestClass.TokenRefreshRequest
import com.lanvirio.android.authenticator.network.ApiInterface

class TokenRefresher(val repository: DataCache) {

    suspend fun refreshUserToken(token: String?,user: RegisteredUser,deviceId : String?){
        // A null base URL becomes an empty string.
        val baseURL = user.baseUrl ?: ""

        val apiService = K3.l_2.a(baseURL).l() as ApiInterface

        val encryptedUsername = J3.d6.c(user.username?:"")
        val tokenRequest = TokenRefreshRequest(encryptedUsername, token, deviceId)

        val response = apiService.fcmTokenRefresh(tokenRequest)

        // The result is only logged. A failure code does not throw here.
        if (o4.e_2.c(response.a.Z) == E6.d_2.Success) {
            Timber.d("Token updated successfully for user ${user.username}")
        } else {
            Timber.d("Failed to update token for user ${user.username} - Code: ${response.a.Z}")
        }

    }

    suspend fun refreshAllTokens(
        users: List<RegisteredUser>,
        deviceId: String?,
        token: String?
    ) {
        for (user in users) {
            // Users without a base URL are skipped. If deviceId is null or empty, every user is
            // skipped.
            if (!user.baseUrl.isNullOrEmpty() && (deviceId?.length ?: 0) > 0) {
                refreshUserToken(token, user,deviceId)
            }
        }
        // This runs after the loop whatever the result codes were, but an exception from a refresh
        // skips it.
        repository.setValue(PreferenceKeys.DeviceId.key, token)

    }
}
