// Stand-in for kotlinx.coroutines' internal LimitedDispatcher: the dispatcher it runs on and its
// queue of tasks, of which nextTask takes the next one.
package limited;

import java.util.concurrent.ConcurrentLinkedQueue;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LimitedDispatcher {
    public final CoroutineDispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public LimitedDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable nextTask() {
        return queue.poll();
    }
}
