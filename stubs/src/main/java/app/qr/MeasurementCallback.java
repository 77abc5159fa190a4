// Stand-in for a Play-services-measurement internal callback: the trigger URI registration callback
// (its event manager and trigger) that also serves as the event interceptor.
package app.qr;

public class MeasurementCallback {
    public EventManager manager;
    public TriggerUri trigger;
    public Throwable failure;

    public void onFailure(Throwable t) {
        failure = t;
    }

    public void onRegistered() {
    }
}
