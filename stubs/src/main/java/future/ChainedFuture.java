// Stand-in for CameraX's package-private ChainingListenableFuture: the input future it waits on and
// cancel, which cancels the input and the completer's future.
package future;

import com.google.common.util.concurrent.ListenableFuture;

public class ChainedFuture extends CompleterFuture {
    public ListenableFuture inputFuture;

    public boolean cancel(boolean mayInterruptIfRunning) {
        ListenableFuture input = inputFuture;
        if (input != null) input.cancel(mayInterruptIfRunning);
        return completer != null && completer.setCancelled();
    }
}
