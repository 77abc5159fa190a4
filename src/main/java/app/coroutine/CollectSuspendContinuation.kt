package app.coroutine

import app.flow.StateCollector
import kotlinx.coroutines.flow.conflate

class CollectSuspendContinuation(
    private val owner: Owner
) {

    suspend fun invokeSuspend() {
        // Wait for the owner's loading job before collecting its state.
        owner.loader.job.join()
        // conflate drops intermediate states, so a slow collector only sees the latest.
        owner.state.flow.conflate().collect(StateCollector(1, owner))
    }
}
