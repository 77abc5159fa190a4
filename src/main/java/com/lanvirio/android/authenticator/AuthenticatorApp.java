/*
 * Application that keeps Hilt's app-wide component and turns on Timber debug logging at start.
 */
package com.lanvirio.android.authenticator;

import android.app.Application;

import app.di.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import timber.log.Timber;

/** The application: holds the singleton component the activities and services reach. */
public final class AuthenticatorApp extends Application implements GeneratedComponentManager<Object> {
    /**
     * The manager builds SingletonComponentImpl from this application on the first
     * generatedComponent call and returns that same component afterwards.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponentImpl(this));

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Timber calls made from here on go to logcat.
        Timber.plant(new Timber.DebugTree());
    }
}
