/*
 * Shows a start screen that can request a runtime permission, starts a data load on the
 * LoginViewModel and renders its Compose content. onCreate registers the permission launcher, runs
 * the Hilt base setup, reads the "isUserAware" string extra, launches the load in the view model's
 * scope and passes the launcher and the flag to the content. Component creation and saved-state
 * handling follow the same lazily built, lock-guarded pattern as the dashboard and scanner
 * activities.
 */
package com.lanvirio.android.authenticator.ui.screens.splashScreen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.login.ActivityInjector
import app.login.CallbackAdapter
import app.login.ComposeLambda
import app.login.DataLoadCoroutine
import app.login.LoginViewModel
import app.scanner.ScannerActivityAccessor
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var savedStateHandleHolder: SavedStateHandleHolder

    @Volatile
    private var activityComponent: ActivityComponentManager? = null
    val componentLock = Any()
    @JvmField
    var injected: Boolean = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 0))
    }

    /**
     * The accessors supply the ViewModelStore, the factory and the creation extras, in
     * ViewModelLazy's parameter order.
     */
    val viewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        ScannerActivityAccessor(this, 1),
        ScannerActivityAccessor(this, 0),
        ScannerActivityAccessor(this, 2)
    )

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered even before super.onCreate, which the Activity Result API allows because the
        // activity is not yet STARTED; the composed content receives the launcher to start the
        // request.
        val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), CallbackAdapter(0, this))

        onCreateBase(savedInstanceState)
        // The flag stays a string: a missing extra becomes "false" and any other value passes
        // through unchanged.
        val isUserAware: String = intent.getStringExtra("isUserAware") ?: "false"

        // The coroutine lives in the view model's scope, so it is cancelled when the view model is
        // cleared rather than when this activity instance is destroyed; a recreated activity
        // launches it again.
        viewModel.viewModelScope.launch { DataLoadCoroutine(viewModel)() }

        // Content is set right after the load is launched, so it composes while loading may still
        // be running.
        setContent { ComposeLambda(this, permissionLauncher, isUserAware, 1).invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // savedStateHandleHolder is assigned only when the application is a GeneratedComponentManager,
        // so it may be uninitialized here.
        if (::savedStateHandleHolder.isInitialized) {
            savedStateHandleHolder.clear()
        }
    }

    override fun generatedComponent(): Any = getActivityComponent().generatedComponent()

    fun getActivityComponent(): ActivityComponentManager {
        if (activityComponent == null) {
            synchronized(componentLock) {
                if (activityComponent == null) {
                    activityComponent = ActivityComponentManager(this)
                }
            }
        }
        return activityComponent!!
    }

    /**
     * super.onCreate runs first; for an application that is a GeneratedComponentManager the holder
     * is taken from the component and seeded with the default creation extras when it reports
     * invalid.
     */
    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = getActivityComponent().savedStateHandleHolder
            if (savedStateHandleHolder.isInvalid) savedStateHandleHolder.setExtras(defaultViewModelCreationExtras)
        }
    }
}
