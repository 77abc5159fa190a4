package app.di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/** A service's component, as Hilt generates it. */
public final class ServiceComponentImpl implements ServiceComponent, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    static final class Builder implements ServiceComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        Builder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponentImpl(singletonComponent);
        }
    }
}
