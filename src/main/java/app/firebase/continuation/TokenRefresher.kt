/*
 * Sends a token refresh request to each registered user's own server, then stores the new token
 * locally. refreshAllTokens filters out users that cannot be sent a request and calls
 * refreshUserToken for the rest. refreshUserToken builds a client from the user's base URL and
 * posts the user's name with both tokens. The outcome is only logged.
 */
package app.firebase.continuation

import timber.log.Timber

import app.model.ResponseStatus
import app.network.ApiClient
import app.repository.DataCache
import com.lanvirio.android.authenticator.data.model.PreferenceKeys
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.requestClass.TokenRefreshRequest
import com.lanvirio.android.authenticator.network.ApiInterface

class TokenRefresher(val dataCache: DataCache) {

    suspend fun refreshUserToken(token: String?,user: RegisteredUser,previousToken : String?){
        // A null baseUrl becomes an empty string here. refreshAllTokens never passes such users,
        // but direct callers can.
        val baseURL = user.baseUrl ?: ""

        val apiService: ApiInterface = ApiClient.forBaseUrl(baseURL).create()

        // A null username is sent as an empty string in a one-element list.
        val usernames = listOf(user.username?:"")
        val tokenRequest = TokenRefreshRequest(usernames, token, previousToken)

        val response = apiService.fcmTokenRefresh(tokenRequest)

        // A failed status is only logged, with no retry or throw. Exceptions from the call itself
        // still propagate.
        if (ResponseStatus.fromCode(response.code()) == ResponseStatus.Success) {
            Timber.d("Token updated successfully for user ${user.username}")
        } else {
            Timber.d("Failed to update token for user ${user.username} - Code: ${response.code()}")
        }

    }

    suspend fun refreshAllTokens(
        users: List<RegisteredUser>,
        previousToken: String?,
        token: String?
    ) {
        for (user in users) {
            // Users without a base URL are skipped. If previousToken is null or empty, every user
            // is skipped.
            if (!user.baseUrl.isNullOrEmpty() && (previousToken?.length ?: 0) > 0) {
                refreshUserToken(token, user,previousToken)
            }
        }
        // The new token is stored even if every user was skipped or got a failure code. It is not
        // reached if a request threw.
        dataCache.setValue(PreferenceKeys.DeviceId.key, token)

    }
}
