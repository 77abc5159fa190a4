// Stand-in for a Play-services-measurement internal: the measurement service interface.
package app.qr;

import android.os.RemoteException;

public interface MeasurementService {
    void sendCurrentScreen(String screenName, String screenClass, long screenId, String packageName) throws RemoteException;
}
