/*
 * Activity that wires Hilt by hand and shows the accounts home inside AppSurface. An injector
 * added in init runs once the context is available, the component manager is built lazily under a
 * lock, and a saved-state holder is set up in onCreate and cleared in onDestroy.
 */
package com.lanvirio.android.authenticator.ui.screens.mainScreen

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.login.ActivityInjector
import app.ui.AppSurface
import app.ui2.ViewModelHost
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/** The main screen, shown while no account is stored: the accounts home, to add the first one. */
class MainScreenActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked first check in componentManager sees a fully built manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 6))
    }

    /**
     * Hilt's factory wraps the default one so view models get their injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    private fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checked again inside the lock so two threads that both pass the first check
                // still build only one manager.
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped unless the application holds a Hilt component, as AuthenticatorApp does;
        // otherwise the holder stays null and onDestroy clears nothing.
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
        // The accounts home: add the first account by scanning its code or by hand.
        setContent { AppSurface { ViewModelHost() } }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
}
