// Stand-in for a Play-services-measurement internal: the worker thread scheduler and its check
// that a call runs on the worker thread.
package app.qr;

public class WorkerScheduler {
    public Thread worker;

    public void checkOnWorker() {
        if (worker != null && Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
