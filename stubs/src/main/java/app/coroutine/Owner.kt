// Stand-in for a DataStore internal (datastore-core's DataStoreImpl, internal to that library):
// the members CollectSuspendContinuation and ModeSuspendContinuation call.
package app.coroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

class Owner(val loader: Loader, val state: State) {
    /** Its first-read-and-init step: job is that step's Job. */
    class Loader(val job: Job)

    /** Its update notifications: flow is the flow of them. */
    class State(val flow: Flow<Any?>)

    companion object {
        /** Called when a data flow of the owner completes; the stand-in keeps no collector count. */
        @JvmStatic
        fun onFlowEnd(owner: Owner) {
        }
    }
}
