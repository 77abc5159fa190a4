package com.lanvirio.android.authenticator.ui.screens.detectorScreen;

import app.login.ActivityInjector;

import composables.ComposableContent;

import android.app.Activity;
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
    public final Object componentLock;
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder integrityHelper;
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        inject(bundle);
        String type = this.getIntent().getStringExtra("type");
        if(type == null) {
            type = "root";
        }

        ComposableContent content = new ComposableContent(type, 2);

        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(2092726423, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder helper = this.integrityHelper;
        if(helper != null) {
            helper.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if(this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    public final void inject(Bundle bundle) {
        super.onCreate(bundle);
        Application app = this.getApplication();
        if(app instanceof GeneratedComponentManager) {
            SavedStateHandleHolder helper = this.getComponentManager().getSavedStateHandleHolder();
            this.integrityHelper = helper;
            if(helper.isInvalid()) {
                this.integrityHelper.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }
}
