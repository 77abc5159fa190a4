package app.login

class StepRefreshCoroutine(
    val step: LoginViewModel,
) {
    /**
     * Prepare always finishes before refresh starts: the server's time first, then the pending
     * requests.
     */
    suspend operator fun invoke() {
        val viewModel = step
        val repo = viewModel.syncRepository
        repo.syncServerTimeDiff()
        repo.fetchPendingRequests()
    }
}
