package app.accounts

import timber.log.Timber

import E2.A_2

import app.flow.IssuerPairsCollector

suspend fun loadIssuersAction(viewModel: AccountViewModel) {
    val issuerUsernamePairs = viewModel.userRepository.userDao.getIssuerUsernamePairs()
    Timber.d("Get all issuers and usernames")
    // collect suspends this call, and so the launching coroutine, until the flow from y0.d_2.R
    // ends.
    val snapshots: A_2 = y0.d_2.R(ViewModelAction(viewModel, 2))
    snapshots.collect(IssuerPairsCollector(issuerUsernamePairs, 9, viewModel))
}
