/*
 * Hosts a Compose screen under Hilt injection. The constructor registers an ActivityInjector to
 * run once the context becomes available, and a lazily created ActivityComponentManager supplies
 * the component and the saved-state holder. onCreate first runs onCreateBase, which calls the
 * platform onCreate and prepares the holder. It then reads the "type" intent extra, defaulting to
 * "root", and sets ComposableContent built from it as the content. onDestroy clears the holder if
 * one was obtained.
 */
package com.lanvirio.android.authenticator.ui.screens.detectorScreen;

import app.login.ActivityInjector;

import composables.ComposableContent;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public final class DeviceIntegrityActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Monitor that serializes the first creation of componentManager.
     */
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected;

    public DeviceIntegrityActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjector(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        onCreateBase(bundle);
        String type = this.getIntent().getStringExtra("type");
        // An intent without the extra falls back to "root".
        if(type == null) {
            type = "root";
        }

        ComposableContent content = new ComposableContent(type, 2);

        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(2092726423, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder helper = this.savedStateHandleHolder;
        if(helper != null) {
            helper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Checked again inside the lock so that concurrent callers create only one manager, and
        // the volatile field publishes the reference.
        if(this.componentManager == null) {
            synchronized (this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        Application app = this.getApplication();
        // When the application is not a Hilt one, the holder stays null, which is why onDestroy
        // checks it.
        if(app instanceof GeneratedComponentManager) {
            SavedStateHandleHolder helper = this.getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = helper;
            // An invalid holder gets the default ViewModel creation extras.
            if(helper.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }
}
