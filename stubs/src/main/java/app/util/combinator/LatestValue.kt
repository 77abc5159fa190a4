// Stand-in for a Compose UI internal (SessionMutex's private Session class): the job and value
// LatestValueCollector keeps per run.
package app.util.combinator

import kotlinx.coroutines.Job

class LatestValue<K, V>(val job: Job, val value: V?)
