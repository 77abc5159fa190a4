// Stand-in for a play-services-cloud-messaging internal: the messenger built from the service's
// binder (an android.os.IMessenger; any other interface is refused).
package messenger;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class MessengerHandle {
    public final Messenger messenger;

    public MessengerHandle(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        messenger = new Messenger(binder);
    }
}
