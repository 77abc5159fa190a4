/*
 * Hosts the QR scanner screen in Compose. onCreate runs the Hilt base setup, installs a back-press
 * callback tied to this activity's lifecycle, reads from the launching intent whether the scan is
 * a registration and which RegisteredUser it concerns, then sets the content. The view model is
 * created lazily through ViewModelLazy and the Hilt activity factory, and onDestroy clears the
 * saved-state holder only if onCreateBase assigned it.
 */
package com.lanvirio.android.authenticator.ui.screens.qrScannerScreen

import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.account.AccountSwitcher
import app.login.ActivityInjector
import app.scanner.QRScannerContent
import app.scanner.QrScannerViewModel
import app.scanner.ScannerActivityAccessor
import app.scanner.ScannerBackCallback
import com.lanvirio.android.authenticator.data.model.RegisteredUser
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

class QRScannerActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    lateinit var savedStateHandleHolder: SavedStateHandleHolder

    @Volatile
    private var activityComponent: ActivityComponentManager? = null

    lateinit var accountSwitcher: AccountSwitcher
    /**
     * Set in onCreate before setContent, so the composed content can read it without touching an
     * uninitialized lateinit.
     */
    lateinit var registeredUser: RegisteredUser
    val componentLock = Any()
    @JvmField
    var componentInjected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 8))
    }

    /**
     * The accessors supply the ViewModelStore, the factory and the creation extras, in
     * ViewModelLazy's parameter order.
     */
    val viewModel: QrScannerViewModel by ViewModelLazy(
        QrScannerViewModel::class,
        ScannerActivityAccessor(this, 1),
        ScannerActivityAccessor(this, 0),
        ScannerActivityAccessor(this, 2)
    )

    override fun generatedComponent(): Any = getActivityComponent().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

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

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateBase(savedInstanceState)

        // Bound to this activity as LifecycleOwner, so the dispatcher enables the callback only
        // while the activity is started and removes it on destroy.
        onBackPressedDispatcher.addCallback(this, ScannerBackCallback(this))
        // A missing "isRegister" extra reads as true.
        val isRegisterType = intent.getBooleanExtra(
            "isRegister",
            true
        )
        // On API 33 and up the read is the typed getParcelableExtra; older versions use the
        // untyped one. Either path falls back to an empty RegisteredUser, so registeredUser
        // is never null.
        registeredUser = if (Build.VERSION.SDK_INT >= 33) {
            // The fallback user has 6 digits and a period of 30, with every other field left at
            // its constructor default.
            intent.getParcelableExtra("registeredUser", RegisteredUser::class.java)
                ?: RegisteredUser(digits = 6, period = 30)
        } else {
            intent.getParcelableExtra<RegisteredUser>("registeredUser")
                ?: RegisteredUser(digits = 6, period = 30)
        }
        // Both intent values are already read at this point, so the content sees the final
        // isRegisterType and registeredUser.
        setContent { QRScannerContent(this, isRegisterType, 1).invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // savedStateHandleHolder is left unset when the application is not a GeneratedComponentManager, so
        // it is checked before clearing.
        if (::savedStateHandleHolder.isInitialized) {
            savedStateHandleHolder.clear()
        }
    }

    /**
     * super.onCreate runs first; for an application that is a GeneratedComponentManager the holder
     * is taken from the component and given the default creation extras when it reports invalid.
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
