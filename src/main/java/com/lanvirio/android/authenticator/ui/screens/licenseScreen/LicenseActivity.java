/*
 * Shows LicenseScreenContent.content under Hilt injection on a plain ComponentActivity. The
 * constructor registers an ActivityInjector for when the context becomes available. onCreate runs
 * onCreateBase, which calls the platform onCreate and prepares the saved-state holder, before it
 * sets the Compose content. The component manager is created lazily on first use, and onDestroy
 * clears the holder when one was obtained.
 */
package com.lanvirio.android.authenticator.ui.screens.licenseScreen;

import app.login.ActivityInjector;

import license.LicenseScreenContent;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public final class LicenseActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
   public final Object componentLock;
   public volatile ActivityComponentManager componentManager;
   public SavedStateHandleHolder savedStateHandleHolder;
   public boolean injected;

   public LicenseActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new ActivityInjector(this, 5));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // super.onCreate runs inside onCreateBase, so it happens before setContent.
      this.onCreateBase(bundle);
      ComponentActivityKt.setContent(this, null, LicenseScreenContent.content);
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder helper = this.savedStateHandleHolder;
      // The holder is null when the application is not a GeneratedComponentManager, since
      // onCreateBase then never assigns it.
      if (helper != null) {
         helper.clear();
      }

   }

   public final ActivityComponentManager getComponentManager() {
      // Double-checked: the unlocked read skips locking once the manager is set, and the locked
      // read ensures only one manager is created.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return  this.componentManager;
   }

   public final void onCreateBase(Bundle bundle) {
      super.onCreate(bundle);
      Application app = this.getApplication();
      if (app instanceof GeneratedComponentManager) {
         SavedStateHandleHolder helper = this.getComponentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = helper;
         // An invalid holder receives the activity's default ViewModel creation extras.
         if (helper.isInvalid()) {
            helper.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }
}
