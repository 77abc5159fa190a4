// Stand-in for kotlinx.coroutines' internal safeIsDispatchNeeded / safeDispatch helpers.
package limited;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherCalls {
    private DispatcherCalls() {}

    /**
     * Ignores limited and passes an empty context, where kotlinx.coroutines passes the limited
     * dispatcher itself.
     */
    public static boolean needsDispatch(CoroutineDispatcher dispatcher, LimitedDispatcher limited) {
        return dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
    }

    public static void dispatchTo(CoroutineDispatcher dispatcher, LimitedDispatcher limited, Runnable worker) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, worker);
    }
}
