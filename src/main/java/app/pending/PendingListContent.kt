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
import app.screen.Owner
import app.viewmodel.ViewModel
import com.lanvirio.android.authenticator.R
import com.lanvirio.android.authenticator.data.model.responseClass.PendingRequests
import kotlinx.coroutines.CoroutineScope

/** The pending login requests of every account's server: one card per request. */
@Composable
fun PendingListContent(pendingList: Set<Any>, scope: CoroutineScope, context: Context, state: Owner, actions: ViewModel) {
    val rows = pendingList.filterIsInstance<PendingRequests>().flatMap { group ->
        val request = group.request
        val emails = request?.email.orEmpty()
        emails.indices.map { i -> Triple(group.baseUrl, emails[i], request?.customerId?.getOrNull(i)) }
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(rows) { (baseUrl, email, customerId) ->
            Card(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.default_padding))) {
                Column(modifier = Modifier.padding(dimensionResource(R.dimen.default_padding))) {
                    Text(text = stringResource(R.string.login_request), style = MaterialTheme.typography.titleMedium)
                    Text(text = email, style = MaterialTheme.typography.bodyLarge)
                    Text(text = "$baseUrl · ${customerId ?: ""}", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
