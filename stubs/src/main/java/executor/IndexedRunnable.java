// Stand-in for an R8-merged Play-services-measurement Runnable class (library internal): kind 9 is
// the delayed retry DispatchRunnable schedules, which reconnects the measurement service client.
package executor;

import app.dispatch.DispatchRunnable;
import app.qr.ClientConnection;

public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((ClientConnection) ((DispatchRunnable) target).target).client.reconnect();
        }
    }
}
