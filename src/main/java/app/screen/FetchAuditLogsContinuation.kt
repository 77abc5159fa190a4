/*
 * Raises the owner's state flag, prepares the owner, and passes the repository's pending state to
 * the view model's sink, logging any exception. Afterwards it waits 800 ms and lowers the flag
 * again.
 */
package app.screen

import app.logging.Logger
import app.viewmodel.ViewModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FetchAuditLogsContinuation(
    private val owner: Owner,
    private val viewModel: ViewModel
) {

    suspend fun invokeSuspend() {
        owner.state.value = true
        try {
            Owner.prepare(owner)
            Logger.debug("fetchAuditLogs")
            // Reads the current value once, so later updates to pendingState are not forwarded
            // here.
            val audits = viewModel.repository.pendingState.value
            viewModel.sink.accept(audits)
        } catch (e: Exception) {
            Logger.error(e)
        } finally {
            // Waits even when cancelled, so the reset below still runs.
            withContext(NonCancellable) { delay(800L) }
            owner.state.value = false
        }
    }
}
