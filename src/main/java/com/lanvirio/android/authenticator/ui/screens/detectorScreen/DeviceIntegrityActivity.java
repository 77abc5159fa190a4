package com.lanvirio.android.authenticator.ui.screens.detectorScreen;

import app.login.ActivityInjector;

import composables.ComposableContent;

import J3.p5_2;

import L6.b_2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.a0_2;

import d.e_2;

import app.appcompat.internal.g_2;

import r5.c_2;

public final class DeviceIntegrityActivity extends g_2 implements b_2 {
    public final Object componentLock;
    public volatile J6.b_2 componentManager;
    public c_2 integrityHelper;
    public boolean injected;

    public DeviceIntegrityActivity() {
        this.componentLock = new Object();
        this.injected = false;
        l(new ActivityInjector(this, 4));
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    @Override
    public final a0_2 e() {
        return p5_2.a(this, super.e());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        inject(bundle);
        String type = this.getIntent().getStringExtra("type");
        if(type == null) {
            type = "root";
        }

        ComposableContent content = new ComposableContent(type, 2);

        e_2.a(this, new G0.b_2(2092726423, content, true));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 helper = this.integrityHelper;
        if(helper != null) {
            helper.Y = null;
        }
    }

    public final J6.b_2 getComponentManager() {
        if(this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = new J6.b_2((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    public final void inject(Bundle bundle) {
        super.onCreate(bundle);
        Application app = this.getApplication();
        if(app instanceof b_2) {
            c_2 helper = this.getComponentManager().b();
            this.integrityHelper = helper;
            if(helper.A()) {
                this.integrityHelper.Y = this.f();
            }
        }
    }
}
