/*
 * Per-service component used to fill the messaging service's fields. Its Builder ignores the
 * service it is given and builds a component that holds only the singleton component.
 * injectFirebaseService then receives the service as an argument and sets three of its fields.
 */
package app.di;

import android.app.Service;

import com.lanvirio.android.authenticator.network.firebase.FirebaseService;
import com.lanvirio.android.authenticator.network.firebase.FirebaseService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/** A service's component, as Hilt generates it. */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent,
        FirebaseService_GeneratedInjector {
    public final SingletonComponentImpl singletonComponent;

    ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /** The messaging service's fields, from the singleton component's shared objects. */
    @Override
    public void injectFirebaseService(FirebaseService firebaseService) {
        // Each get returns the singleton component's single instance, created on its first call.
        // The service therefore shares the user repository, data cache and migrator with the view
        // models.
        firebaseService.userRepository = singletonComponent.userRepositoryProvider.get();
        firebaseService.dataCache = singletonComponent.dataCacheProvider.get();
        firebaseService.legacyMigrator = singletonComponent.legacyMigratorProvider.get();
    }

    static final class Builder implements ServiceComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        Builder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // The service is not kept here; injection is handed it directly instead.
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponentImpl(singletonComponent);
        }
    }
}
