// Stand-in for a DataStore internal: the collector of DataStoreImpl's update notifications that
// CollectSuspendContinuation collects into (built as StateCollector(kind, owner)). The stand-in
// drops what it collects.
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(val kind: Int, val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
