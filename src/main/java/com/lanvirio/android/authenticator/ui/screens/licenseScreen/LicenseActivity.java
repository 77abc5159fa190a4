package com.lanvirio.android.authenticator.ui.screens.licenseScreen;

import app.login.ActivityInjector;

import license.LicenseScreenContent;

import J3.p5_2;

import L6.b_2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.a0_2;

import c.l_2;

import d.e_2;

import r5.c_2;

public final class LicenseActivity extends l_2 implements b_2 {
   public final Object componentLock;
   public volatile J6.b_2 componentManager;
   public c_2 licenseHelper;
   public boolean injected;

   public LicenseActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.l(new ActivityInjector(this, 5));
   }

   @Override
   public final Object c() {
      return this.getComponentManager().c();
   }

   @Override
   public final a0_2 e() {
      return p5_2.a(this, super.e());
   }

   @Override
   public final void onCreate(Bundle bundle) {
      this.inject(bundle);
      e_2.a(this, LicenseScreenContent.content);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      c_2 helper = this.licenseHelper;
      if (helper != null) {
         helper.Y = null;
      }

   }

   public final J6.b_2 getComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = new J6.b_2((Activity) this);
            }
         }
      }

      return  this.componentManager;
   }

   public final void inject(Bundle bundle) {
      super.onCreate(bundle);
      Application app = this.getApplication();
      if (app instanceof b_2) {
         c_2 helper = this.getComponentManager().b();
         this.licenseHelper = helper;
         if (helper.A()) {
            helper.Y = this.f();
         }
      }

   }
}
