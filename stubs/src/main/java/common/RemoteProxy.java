// Stand-in for a play-services-basement internal binder proxy for IAccountAccessor: getAccount is
// transaction 2 on the remote binder.
package common;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.common.internal.IAccountAccessor;

public final class RemoteProxy implements IAccountAccessor {
    private final IBinder remote;
    private final String descriptor;
    private final int kind;

    public RemoteProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public Account zzb() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0 ? Account.CREATOR.createFromParcel(reply) : null;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
