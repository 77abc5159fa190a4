package app.flow

import app.accounts.AccountViewModel
import com.lanvirio.android.authenticator.data.model.IssuerUsernamePair
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each search query of the accounts home (kind 9) and keeps, in the view model's
 * searchResults, the stored issuer/username pairs whose issuer or username contains it, ignoring
 * case; a blank query keeps them all.
 */
class IssuerPairsCollector(
    val pairs: List<IssuerUsernamePair>,
    val kind: Int,
    val viewModel: AccountViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val query = (value as String?).orEmpty().trim()
        // The stored pairs are read again for each query, so accounts added or renamed since the
        // home opened (when pairs was read) are found too.
        val storedPairs = viewModel.userRepository.userDao.getIssuerUsernamePairs()
        viewModel.searchResults.value = if (query.isEmpty()) storedPairs else storedPairs.filter {
            it.issuer.contains(query, ignoreCase = true) || it.username.contains(query, ignoreCase = true)
        }
    }
}
