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
fun drawToggle(pendingList: Set<Any>, state: Owner, actions: ViewModel) {
    val context = LocalContext.current
    // Reading the refresh flag through collectAsState recomposes this function whenever
    // state.state changes.
    val enabled by state.state.collectAsState()
    val scope = rememberContentState()
    
    // The refresh indicator shows while enabled is true. The callback is remembered per state and
    // actions, so it is rebuilt only when either one changes.
    PullToRefreshBox(
        isRefreshing = enabled,
        onRefresh = remember(state, actions) { BiometricCallback(state, 7, actions) }.let { refresh -> { refresh(); Unit } },
        modifier = Modifier.fillMaxSize()
    ) {
        PendingListContent(pendingList, scope, context, state, actions)
    }
}
