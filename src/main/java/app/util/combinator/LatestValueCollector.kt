package app.util.combinator

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

// Runs [body] with a value made for the calling scope, after cancelling and joining the job of the run it replaces in [slot].
class LatestValueCollector<K : Any, V : Any>(val function: CoroutineScope.() -> V?, val slot: AtomicReference<LatestValue<out K, V>>, val body: suspend (V?) -> Any?) {
	suspend operator fun invoke(scope: CoroutineScope): Any? {
		// The value is computed in the caller's scope before any earlier run is cancelled.
		val current = LatestValue<K, V>(scope.coroutineContext.job, scope.function())
		val previous = slot.getAndSet(current)
		if (previous != null) {
			previous.job.cancel()
			// This waits only for the job that was replaced. body starts after that job has
			// finished.
			previous.job.join()
		}
		try {
			// body gets this run's value, which may be null.
			return body(current.value)
		} finally {
			// Clears the slot only while it still holds this run's value.
			while (!slot.compareAndSet(current, null) && slot.get() == current) Unit
		}
	}
}
