// Stand-in for a play-services-basement internal: the resolve-account response (its status and the
// account accessor's binder).
package common;

import android.os.IBinder;
import com.google.android.gms.common.ConnectionResult;

public class ResolveAccountResult {
    public ConnectionResult status;
    public IBinder accountBinder;
}
