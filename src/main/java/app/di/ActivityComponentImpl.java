/*
 * Per-activity component that holds the activity and the singleton component. It gives the view
 * model factory the list of view model classes and a builder for their components. Each build of
 * that builder makes a ViewModelComponentImpl from this activity's singleton component and the
 * handle it was given. That is how every view model reaches the same repositories and caches.
 */
package app.di;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import app.accounts.AccountsComponent;
import app.integrity.DeviceIntegrityComponent;
import app.license.LicenseComponent;
import app.login.ComponentEntryPoint;
import app.push.PushComponent;
import app.scanner.ScannerComponent;
import app.update.UpdateComponent;
import auth.biometric.BiometricEntryPoint;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

/**
 * An activity's component, as Hilt generates it: it reaches the singleton component and makes the
 * factory of the app's view models.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        ComponentEntryPoint, UpdateComponent, DeviceIntegrityComponent, LicenseComponent, AccountsComponent,
        PushComponent, ScannerComponent, BiometricEntryPoint {
    /**
     * Passed on to each view model component, whose providers draw their shared objects from it.
     */
    public final SingletonComponentImpl singletonComponent;
    public final Activity activity;

    ActivityComponentImpl(SingletonComponentImpl singletonComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the class list with the builder below, so the factory can make a component for any
        // class that getViewModelKeys names.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                getViewModelComponentBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The same class list that ViewModelComponentImpl builds its providers for.
        return ViewModelComponentImpl.keys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;

            // Stores the handle for build. If build is called without it, the component receives
            // null.
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle is dropped, because ViewModelComponentImpl takes only the
                // singleton component and the handle.
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ViewModelComponentImpl(singletonComponent, savedStateHandle);
            }
        };
    }
}
