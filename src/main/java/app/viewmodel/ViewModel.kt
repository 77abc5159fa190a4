package app.viewmodel

import app.repository.PendingRequestRepository
import com.lanvirio.android.authenticator.data.model.responseClass.PendingRequests
import java.util.function.Consumer

/** The pending-requests list: where requests are fetched from, and what receives the fetched set. */
class ViewModel(val repository: PendingRequestRepository, val sink: Consumer<Set<PendingRequests>>)
