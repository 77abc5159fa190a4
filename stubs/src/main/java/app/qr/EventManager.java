// Stand-in for a Play-services-measurement internal: the event manager (trigger URI registration,
// measurement switch, event interceptor). No trigger URIs are queued in this build.
package app.qr;

public class EventManager {
    public Measurement measurement;
    public boolean registeringTrigger;
    public int triggerState;
    public MeasurementCallback eventInterceptor;
    public Boolean measurementEnabled;

    public void checkOnWorker() {
        measurement.scheduler.checkOnWorker();
    }

    public void checkStarted() {
    }

    public void registerNextTrigger() {
    }

    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        measurementEnabled = enabled;
    }
}
