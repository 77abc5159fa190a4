package app.accounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.ui.account.OutlinedTextInput
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import kotlinx.coroutines.flow.combine

/**
 * The search field of the accounts home: what is typed becomes the view model's searchQuery, which
 * loadIssuersAction follows into searchResults.
 */
@Composable
fun AccountSearchField(viewModel: AccountViewModel) {
    OutlinedTextInput(viewModel.searchQuery.value, { viewModel.searchQuery.value = it },
        stringResource(R.string.search_accounts), true, ImeAction.Search, isError = false)
}

/** users, narrowed while a query is typed to the accounts whose issuer and username are in searchResults. */
@Composable
fun searchedUsers(users: State<List<RegisteredUser>>, viewModel: AccountViewModel): State<List<RegisteredUser>> =
    remember(users, viewModel) {
        combine(snapshotFlow { users.value to viewModel.searchQuery.value }, viewModel.searchResults) { (all, query), found ->
            if (query.isBlank()) all else all.filter { user -> found.any { it.issuer == user.issuer && it.username == user.username } }
        }
    }.collectAsState(users.value)
