// Stand-in for CameraX's FutureChain internals (androidx.camera.core.impl.utils.futures; its
// completer field is package-private): the completer that receives the chain's outcome.
package future;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class CompleterFuture {
    public CallbackToFutureAdapter.Completer completer;
}
