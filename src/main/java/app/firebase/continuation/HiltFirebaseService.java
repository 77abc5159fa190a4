/*
 * Base for the Firebase messaging service that lets Hilt inject it. generatedComponent builds the
 * ServiceComponentManager lazily, and onCreate injects the service once before the superclass
 * start-up runs.
 */
package app.firebase.continuation;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.lanvirio.android.authenticator.network.firebase.FirebaseService;
import com.lanvirio.android.authenticator.network.firebase.FirebaseService_GeneratedInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFirebaseService extends FirebaseMessagingService
                                          implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the second check stops two threads that both saw null from
            // building two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The guard makes injection happen once per instance. The cast requires this object to be
        // a FirebaseService.
        if (!injected) {
            injected = true;
            ((FirebaseService_GeneratedInjector) generatedComponent())
                    .injectFirebaseService(((FirebaseService) this));
        }
        // Injection comes first, so fields are set before the superclass onCreate runs.
        super.onCreate();
    }
}
