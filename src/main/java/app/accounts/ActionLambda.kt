package app.accounts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.totp.AccountViewModel
import app.ui2.UserCard
import com.lanvirio.android.authenticator.data.model.RegisteredUser

/**
 * The accounts list content of [app.ui.ActionButtonContent]: one [UserCard] per registered user in
 * users. kind is the number the caller passes (4); this content has no other kind.
 */
class ActionLambda(
    val users: State<*>,
    val kind: Int,
    val viewModel: AccountViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        val list = users.value as List<RegisteredUser>
        // Keyed by account, so a card keeps its own code view model when the list changes.
        scope.items(list, key = { it.id ?: 0 }) { user ->
            UserCard(user, viewModel)
        }
    }
}
