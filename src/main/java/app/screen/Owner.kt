package app.screen

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.repository.DataCache
import app.repository.PendingRequestRepository
import app.repository.RegisteredUserRepository
import app.totp.TotpCalculator
import auth.biometric.BiometricPromptCompat
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import com.lanvirio.android.authenticator.data.model.requestClass.AuthenticationRequest
import com.lanvirio.android.authenticator.data.model.responseClass.User
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The pending-requests page: whether a refresh runs, the fetch behind it, and what answering a
 * request with a code needs (the stored accounts, the code arithmetic, the biometric prompt).
 */
class Owner(
    val repository: PendingRequestRepository,
    val service: RegisteredUserRepository,
    val dialog: BiometricPromptCompat,
) : ViewModel() {
    val state = MutableStateFlow(false)

    val cache: DataCache get() = repository.dataStore

    val factory = TotpCalculator

    companion object {
        suspend fun prepare(owner: Owner) = owner.repository.fetchPendingRequests()

        /**
         * Approves a pending login request of user with code at its server, then fetches the
         * list again and hands it to the page.
         */
        suspend fun submit(
            owner: Owner,
            user: RegisteredUser,
            accountId: String,
            code: String,
            activity: FragmentActivity,
            viewModel: app.viewmodel.ViewModel,
        ) {
            val baseUrl = user.baseUrl ?: return
            ApiClient.forBaseUrl(baseUrl).create().acceptAuthentication(
                AuthenticationRequest(
                    customerKey = accountId,
                    token = code,
                    user = User(userKey = user.username, guid = user.guid)
                )
            )
            prepare(owner)
            viewModel.sink.accept(owner.repository.pendingState.value)
        }
    }
}
