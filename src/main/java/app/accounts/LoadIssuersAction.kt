package app.accounts

import timber.log.Timber

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

import app.flow.IssuerPairsCollector

suspend fun loadIssuersAction(viewModel: AccountViewModel) {
    val issuerUsernamePairs = viewModel.userRepository.userDao.getIssuerUsernamePairs()
    Timber.d("Get all issuers and usernames")
    // collect suspends this call, and so the launching coroutine, until the flow from snapshotFlow
    // ends.
    val snapshots: Flow<Any?> = snapshotFlow(ViewModelAction(viewModel, 2))
    snapshots.collect(IssuerPairsCollector(issuerUsernamePairs, 9, viewModel))
}
