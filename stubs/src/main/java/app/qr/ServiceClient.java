// Stand-in for a Play-services-measurement internal: the client of the measurement service. The
// service itself is not part of this build: tasks wait until a service is set, reconnecting does
// nothing.
package app.qr;

import android.content.ComponentName;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import servicetask.ServiceTask;

public class ServiceClient {
    public MeasurementService service;
    public Measurement measurement;
    public ScheduledExecutorService retryExecutor;
    public final List<ServiceTask> pending = new ArrayList<>();

    public static void onServiceDisconnected(ServiceClient client, ComponentName name) {
        client.service = null;
    }

    public void checkOnWorker() {
        measurement.scheduler.checkOnWorker();
    }

    public void checkStarted() {
    }

    public void runWithService(ServiceTask task) {
        if (service != null) task.run();
        else pending.add(task);
    }

    public Object buildAppInfo(boolean flag) {
        return measurement.context.getPackageName();
    }

    public void afterServiceCall() {
    }

    public void reconnect() {
    }
}
