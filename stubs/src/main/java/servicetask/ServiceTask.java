// Stand-in for a Play-services-measurement internal Runnable (a call the service client makes on
// the measurement service). The measurement service is not part of this build, so running it
// has nothing to send.
package servicetask;

import app.qr.ServiceClient;
import com.google.android.gms.internal.measurement.L_2;

public final class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final Object appInfo;
    public final L_2 receiver;
    public final int kind;
    public final boolean flag;

    public ServiceTask(ServiceClient client, Object appInfo, L_2 receiver, int kind, boolean flag) {
        this.client = client;
        this.appInfo = appInfo;
        this.receiver = receiver;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
