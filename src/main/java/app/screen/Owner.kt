package app.screen

import androidx.lifecycle.ViewModel
import app.repository.PendingRequestRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** The pending-requests page: whether a refresh runs, and the fetch behind it. */
class Owner(val repository: PendingRequestRepository) : ViewModel() {
    val state = MutableStateFlow(false)

    companion object {
        suspend fun prepare(owner: Owner) = owner.repository.fetchPendingRequests()
    }
}
