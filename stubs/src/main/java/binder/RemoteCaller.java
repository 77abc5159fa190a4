// Stand-in for Play-services' internal binder proxy base (obtainAndWriteInterfaceToken = newRequest,
// transactAndReadException = call).
package binder;

import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCaller {
    Parcel newRequest();

    Parcel call(Parcel data, int code) throws RemoteException;
}
