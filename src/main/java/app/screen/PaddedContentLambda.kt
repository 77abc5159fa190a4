/*
 * Supplies padded screen content: a full-size column inset by the given padding values that shows
 * PendingRequestsRefreshBox with the current set from state.
 */
package app.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui2.PendingRequestsRefreshBox
import app.viewmodel.ViewModel

class PaddedContentLambda(
    private val owner: Owner,
    private val viewModel: ViewModel,
    private val state: State<Set<Any>>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Reading state.value during composition subscribes this content, so it recomposes
            // whenever the set changes.
            PendingRequestsRefreshBox(state.value, owner, viewModel)
        }
    }
}
