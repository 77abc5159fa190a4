package app.login

class StepRefreshCoroutine(
    val viewModel: LoginViewModel,
) {
    /**
     * Prepare always finishes before refresh starts: the server's time first, then the pending
     * requests.
     */
    suspend operator fun invoke() {
        val repo = viewModel.pendingRequestRepository
        repo.syncServerTimeDiff()
        repo.fetchPendingRequests()
    }
}
