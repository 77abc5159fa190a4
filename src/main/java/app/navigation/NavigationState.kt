package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PendingRequestRepository
import com.lanvirio.android.authenticator.data.model.responseClass.PendingRequests
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.function.Consumer

/**
 * The dashboard's navigation state (also named DashboardNavViewModel and NavigationViewModel):
 * the pending login requests fetched from the accounts' servers. The bottom bar shows a badge on
 * the requests entry while there are any, and the requests page lists them; it is the sink the
 * page's refresh hands a new fetch to.
 */
class NavigationState(val repository: PendingRequestRepository) : ViewModel(), Consumer<Set<PendingRequests>> {
    private val _items = MutableStateFlow<Set<PendingRequests>>(emptySet())
    val items: StateFlow<Set<PendingRequests>> = _items

    init {
        // The start fetches them once; every later fetch reaches here too.
        viewModelScope.launch { repository.pendingState.collect { accept(it) } }
    }

    override fun accept(value: Set<PendingRequests>) {
        _items.value = value
    }
}
