package app.ui2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.rememberContentState
import app.login.BiometricCallback
import app.pending.PendingListContent
import app.screen.Owner
import app.viewmodel.ViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PendingRequestsRefreshBox(pendingList: Set<Any>, owner: Owner, listModel: ViewModel) {
    val context = LocalContext.current
    // Reading the refresh flag through collectAsState recomposes this function whenever
    // owner.state changes.
    val isRefreshing by owner.state.collectAsState()
    val scope = rememberContentState()
    
    // The refresh indicator shows while isRefreshing is true. The callback is remembered per owner
    // and list model, so it is rebuilt only when either one changes.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = remember(owner, listModel) { BiometricCallback(owner, 7, listModel) }.let { refresh -> { refresh(); Unit } },
        modifier = Modifier.fillMaxSize()
    ) {
        PendingListContent(pendingList, scope, context, owner, listModel)
    }
}
