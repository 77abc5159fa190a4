// Stand-in for a play-services-cloud-messaging internal Runnable: kind 0 sends the connection's
// queued requests; this build queues none.
package messenger;

public final class ConnectionRunnable implements Runnable {
    public final MessengerConnection connection;
    public final int kind;

    public ConnectionRunnable(MessengerConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
