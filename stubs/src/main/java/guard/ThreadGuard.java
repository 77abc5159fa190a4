// Stand-in for a library internal single-thread guard (ML Kit / Play services): the thread that
// holds it and release, called once that thread lets go.
package guard;

import java.util.concurrent.atomic.AtomicReference;

public final class ThreadGuard {
    public final AtomicReference<Thread> owner = new AtomicReference<>();
    public int releases;

    public void release() {
        releases++;
    }
}
