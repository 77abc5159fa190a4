/*
 * Flattens the fetched request groups into one row per email, then draws one tappable card per
 * row. A tap on a row that has a customer id launches TotpSuspendContinuation in the Owner's
 * viewModelScope.
 */
package app.pending

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.screen.Owner
import app.screen.TotpSuspendContinuation
import app.viewmodel.ViewModel
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.responseClass.PendingRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The pending login requests of every account's server: one card per request. */
@Composable
fun PendingListContent(pendingList: Set<Any>, scope: CoroutineScope, context: Context, state: Owner, actions: ViewModel) {
    // filterIsInstance drops any element of the set that is not a PendingRequests.
    val rows = pendingList.filterIsInstance<PendingRequests>().flatMap { group ->
        val request = group.request
        // The emails decide how many rows a group gives. The customer-id and biometric lists are
        // read at the same index with getOrNull, so shorter lists yield a null id or false. For
        // example, emails [a, b] with customerId [7] give rows (a, 7) and (b, null).
        val emails = request?.email.orEmpty()
        emails.indices.map { i ->
            PendingRow(group.baseUrl, emails[i], request?.customerId?.getOrNull(i), request?.biometricList?.getOrNull(i) == true)
        }
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Destructures the four components of PendingRow in declaration order.
        items(rows) { (baseUrl, email, customerId, biometric) ->
            // A tap answers the request with the account's current code, behind biometrics when the
            // request or the setting asks for them; the list is fetched again afterwards.
            val answer: () -> Unit = {
                if (customerId != null) state.viewModelScope.launch {
                    // The context must be a FragmentActivity, since it is cast to one here. It is
                    // passed twice, once as the activity and once as the context.
                    TotpSuspendContinuation(state, email, customerId, biometric, context as FragmentActivity, context,
                        customerId.toString(), actions)()
                }
            }
            // The whole card takes the tap; a row without a customer id does nothing when tapped.
            Card(onClick = { answer() }, modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.default_padding))) {
                Column(modifier = Modifier.padding(dimensionResource(R.dimen.default_padding))) {
                    Text(text = stringResource(R.string.login_request), style = MaterialTheme.typography.titleMedium)
                    Text(text = email, style = MaterialTheme.typography.bodyLarge)
                    // A missing customer id leaves the text after the separator empty.
                    Text(text = "$baseUrl · ${customerId ?: ""}", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * A data class, so that the item lambda above can destructure its fields.
 */
private data class PendingRow(val baseUrl: String, val email: String, val customerId: Long?, val biometric: Boolean)
